/*
 * Binds the motor-model selection layout to a YtdSelectMotorModelViewModel and an included title
 * bar. setVariable marks the view model dirty. executeBindings then reads the observable
 * searchActive and isLoading fields, registers listeners on them, and sets the confirm button's
 * enabled state and background, the visibility of the container and content panes, and two click
 * listeners. Observable changes come back through onFieldChange as single dirty bits. All of these
 * methods share one long of flags, guarded by synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import command.ActionCallback;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class MotorModelBinding2 extends SelectMotorModelBinding {

    /**
     * The root includes the title bar layout, and its binding is stored at slot 4 of the
     * eight-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps the top background view, delete text and motor-model list to slots 5 to 7.
     */
    public static final SparseIntArray viewIds;
    /**
     * Created on first need in executeBindings and reused; only the presenter changes between
     * passes.
     */
    public ClearClickListener clearClickListener;
    public MotorModelBinding2.SelectClickListener selectClickListener;
    /**
     * Bits: 0x1 searchActive changed, 0x2 isLoading changed, 0x4 title bar changed, 0x8 view model
     * replaced, 0x10 full invalidate.
     */
    public long dirtyFlags;

    public final LinearLayout llContent;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_base_title_bar"},
                new int[]{4},
                new int[]{R.layout.include_base_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.v_top_bg, 5);
        viewIds.put(R.id.tv_delete, 6);
        viewIds.put(R.id.rv_motor_model, 7);
    }

    public MotorModelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private MotorModelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 and 7 are handed to SelectMotorModelBinding. The title bar is at 4 and the
        // confirm button at 3.
        super(bindingComponent, root, (IncludeBaseTitleBarBinding) bindings[4]
                , (Button) bindings[3]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[7]
                , (View) bindings[5]
        );
        // All bits start set until invalidateAll narrows them to 0x10.
        this.dirtyFlags = -1L;
        // The included title bar is driven from this binding through executeBindingsOn.
        setContainedBinding(mTitleBar);
        mConfirmButton.setTag(null);
        mContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // llContent is the only view this class keeps itself; it is shown while loading.
        llContent = (LinearLayout) bindings[2];
        llContent.setTag(null);
        setRootTag(root);
        // Schedules the first full pass with flag 0x10.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean searchActive = false;
        Drawable confirmButtonBackground = null;
        int containerVisibility = 0;
        int llContentVisibility = 0;
        YtdSelectMotorModelViewModel viewModel = mViewModel;
        MotorModelBinding2.SelectClickListener viewModelSelectEventListener = null;
        ClearClickListener viewModelClearEventListener = null;

        // 0x1b is the union of the masks below. Bit 0x4 is in none of them, so a title bar change
        // alone reads nothing from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is searchActive changed, new view model or full invalidate. Registration id 0
            // follows the searchActive observable.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField viewModelSearchActive = null;
                if (viewModel != null) {
                    viewModelSearchActive = viewModel.searchActive;
                }
                updateRegistration(0, viewModelSearchActive);
                // A null observable or missing view model gives false, so the confirm button is
                // disabled.
                searchActive = ViewDataBinding.safeUnbox(viewModelSearchActive != null ? (Boolean) viewModelSearchActive.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (searchActive) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Active gives the gradient background; inactive gives the grey rounded one.
                confirmButtonBackground = AppCompatResources.getDrawable(mConfirmButton.getContext(),
                        searchActive ? R.drawable.ic_gradient_btn_bg : R.drawable.bg_radius_8_bg_grey);
            }
            // Callbacks are not observed, so they are refreshed only for a new view model or a
            // full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {
                ActionCallback viewModelSelectEvent = null;
                ActionCallback viewModelClearEvent = null;
                if (viewModel != null) {
                    viewModelSelectEvent = viewModel.selectEvent;
                    viewModelClearEvent = viewModel.clearEvent;
                }
                // When a callback is null, its listener local stays null and the view's click
                // listener is cleared below.
                if (viewModelSelectEvent != null) {
                    if (selectClickListener == null) {
                        selectClickListener = new SelectClickListener();
                    }
                    viewModelSelectEventListener = selectClickListener;
                    viewModelSelectEventListener.presenter = viewModelSelectEvent;
                }
                if (viewModelClearEvent != null) {
                    if (clearClickListener == null) {
                        clearClickListener = new ClearClickListener();
                    }
                    viewModelClearEventListener = clearClickListener;
                    viewModelClearEventListener.presenter = viewModelClearEvent;
                }
            }
            // 0x1a is isLoading changed, new view model or full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(1, viewModelIsLoading);
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isLoading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // For example, isLoading true shows llContent and makes mContainer INVISIBLE,
                // which keeps its layout space. false hides llContent with GONE and shows
                // mContainer.
                llContentVisibility = isLoading ? View.VISIBLE : View.GONE;
                containerVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // Each apply block uses the same mask as its read above, so default locals are never
        // written.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mConfirmButton.setEnabled(searchActive);
                this.mConfirmButton.setBackground(confirmButtonBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.mConfirmButton.setOnClickListener(viewModelSelectEventListener);
                // The clear callback is attached to the container view itself.
                this.mContainer.setOnClickListener(viewModelClearEventListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.mContainer.setVisibility(containerVisibility);
            this.llContent.setVisibility(llContentVisibility);
        }
        // The title bar's pending bindings run on every pass, whatever the flags.
        executeBindingsOn(mTitleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or the title bar has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 hits every mask. The title bar is invalidated as well, so both rebind.
            dirtyFlags = 0x10L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateRegistration calls. Id 2 routes to the title bar handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchActive((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((ObservableField) object, fieldId);
            case 2 :
                return onChangeTitleBar((IncludeBaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeViewModelSearchActive(ObservableField ViewModelSearchActive, int fieldId) {
        // Only fieldId 0 marks the flag and asks for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableField ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeBaseTitleBarBinding TitleBar, int fieldId) {
        // Bit 0x4 makes hasPendingBindings true, but no apply block in executeBindings tests it.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Bit 0x8 is in every view-model mask, so a new model
        // triggers a full recomputation.
        if (4 == variableId) {
            this.mViewModel = (YtdSelectMotorModelViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards clicks to presenter.execute(). executeBindings sets presenter before it attaches
     * the listener.
     */
    public static final class SelectClickListener implements android.view.View.OnClickListener{
        public ActionCallback presenter;

        @Override
        public final void onClick(android.view.View view) {

            this.presenter.execute();
        }
    }
    public static final class ClearClickListener implements android.view.View.OnClickListener{
        public ActionCallback presenter;

        @Override
        public final void onClick(android.view.View view) {

            this.presenter.execute();
        }
    }
}
