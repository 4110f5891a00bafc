/*
 * Binds a motor-model screen layout to a YtdManagerMotorModelViewModel: two of its callbacks
 * become click handlers on the icon and title views, and its isLoading flag controls whether the
 * loading layout or the title is shown. setVariable, onFieldChange and invalidateAll only set bits
 * in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose mask they hit. With no view model, a pass removes
 * both click listeners, sets the loading layout to GONE and the title to VISIBLE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdManagerMotorModelViewModel;

import command.ActionCallback;

public final class ManagerMotorBinding extends MotorModelBinding  {

    /**
     * Maps layout ids to slots in the array that mapBindings returns: the background view goes to
     * slot 4 and the recycler to slot 5, matching the casts in the private constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.v_top_bg, 4);
        viewIds.put(R.id.rv_motor_model, 5);
    }
    // listeners
    public DeleteClickListener deleteListener;
    /**
     * Both listener objects are created the first time executeBindings needs them and are then
     * reused, with only their value field replaced on later passes.
     */
    public ShowClickListener showListener;

    /**
     * Bits of pending work: 0x1 means isLoading changed, 0x2 means the view model was replaced and
     * 0x4 means a full invalidation. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll sets it to 0x4.
     */
    public long dirtyFlags = -1;
    // views
    public final LinearLayout loadingLayout;

    public ManagerMotorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array: slots 0 to 3 come from tagged views in the layout, and
        // slots 4 and 5 come from the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ManagerMotorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[4]
            );
        // Clears the binding tags on the views mapBindings found, before the root is tagged with
        // this binding.
        this.iconView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.loadingLayout = (LinearLayout) bindings[3];
        this.loadingLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Runs last, so the first executeBindings pass finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so all pending bits collapse into 0x4, which both masks in
        // executeBindings (0x6 and 0x7) include.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.motorModelViewModel = (YtdManagerMotorModelViewModel) variable;
            synchronized(this) {
                // 0x2 lies inside both masks, 0x6 and 0x7, so a new view model rewires the
                // listeners and rereads isLoading.
                dirtyFlags |= 0x2L;
            }
            // Tells observers of this binding itself that variable 4 changed.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot under which executeBindings registers the isLoading field
        // through updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeMotorModelViewModelIsModelLoading((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMotorModelViewModelIsModelLoading(androidx.databinding.ObservableField MotorModelViewModelIsModelLoading, int fieldId) {
        // Only field id 0 counts as a change; returning true reports that the binding changed,
        // while false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls in mask 0x7 but not in 0x6, so a loading change updates visibility
                    // without touching the listeners.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int motorModelViewModelIsModelLoadingGetValueBooleanTrueViewINVISIBLEViewVISIBLE = 0;
        int motorModelViewModelIsModelLoadingGetValueBooleanTrueViewVISIBLEViewGONE = 0;
        DeleteClickListener motorModelViewModelOpenFolderListener = null;
        ShowClickListener motorModelViewModelOpenFolderMotorsListener = null;
        boolean motorModelViewModelIsModelLoadingGetValue = false;
        YtdManagerMotorModelViewModel motorModelViewModel = this.motorModelViewModel;
        androidx.databinding.ObservableField motorModelViewModelIsModelLoading = null;

        // Example: a bare isLoading change gives 0x1, and 0x1 & 0x6 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                ActionCallback motorModelViewModelOpenFolder = null;
                ActionCallback motorModelViewModelOpenFolderMotors = null;
                // With no view model both callbacks stay null, and the click listeners are removed
                // further down.
                if (motorModelViewModel != null) {
                    // read motorModelViewModel.addEvent
                    motorModelViewModelOpenFolder = motorModelViewModel.addEvent;
                    // read motorModelViewModel.deleteEvent
                    motorModelViewModelOpenFolderMotors = motorModelViewModel.deleteEvent;
                }


                // addEvent goes into the DeleteClickListener, which is later set on the icon view;
                // deleteEvent goes into the ShowClickListener on the title view.
                if (motorModelViewModelOpenFolder != null) {
                    if (deleteListener == null) {
                        deleteListener = new DeleteClickListener();
                    }
                    deleteListener.value = motorModelViewModelOpenFolder;
                    motorModelViewModelOpenFolderListener = deleteListener;
                }
                if (motorModelViewModelOpenFolderMotors != null) {
                    if (showListener == null) {
                        showListener = new ShowClickListener();
                    }
                    showListener.value = motorModelViewModelOpenFolderMotors;
                    motorModelViewModelOpenFolderMotorsListener = showListener;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (motorModelViewModel != null) {
                    // read motorModelViewModel.isLoading
                    motorModelViewModelIsModelLoading = motorModelViewModel.isLoading;
                }
                // Registers slot 0 with the current isLoading field, or with null when there is
                // none, so observation follows the field of the view model now set.
                updateRegistration(0, motorModelViewModelIsModelLoading);


                if (motorModelViewModelIsModelLoading != null) {
                    // read motorModelViewModel.isLoading.get()
                    motorModelViewModelIsModelLoadingGetValue = ViewDataBinding.safeUnbox((Boolean) motorModelViewModelIsModelLoading.get());
                }

            if ((dirtyFlags & 0x7L) != 0) {
                if(motorModelViewModelIsModelLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read motorModelViewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                motorModelViewModelIsModelLoadingGetValueBooleanTrueViewINVISIBLEViewVISIBLE = ((motorModelViewModelIsModelLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read motorModelViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                motorModelViewModelIsModelLoadingGetValueBooleanTrueViewVISIBLEViewGONE = ((motorModelViewModelIsModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a view model change or a full invalidation; passing null
        // removes any earlier click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconView.setOnClickListener(motorModelViewModelOpenFolderListener);
            this.titleView.setOnClickListener(motorModelViewModelOpenFolderMotorsListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When loading, the loading layout is VISIBLE and the title is INVISIBLE, so the title
            // keeps its space. Otherwise the loading layout is GONE and the title is VISIBLE.
            this.loadingLayout.setVisibility(motorModelViewModelIsModelLoadingGetValueBooleanTrueViewVISIBLEViewGONE);
            this.titleView.setVisibility(motorModelViewModelIsModelLoadingGetValueBooleanTrueViewINVISIBLEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static final class ShowClickListener implements android.view.View.OnClickListener{
        /**
         * value is assigned before the listener is attached, and the listener is attached only
         * when value is non-null.
         */
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            // On the title view this runs the view model's deleteEvent.
            this.value.execute();
        }
    }
    /**
     * Holds the view model's addEvent callback and is set as the icon view's click listener.
     */
    public static final class DeleteClickListener implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.execute();
        }
    }
}
