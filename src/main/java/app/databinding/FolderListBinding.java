/*
 * Binds the folder list screen: an included title bar, an editing panel, a clickable folder title,
 * and the saved-recording list and toolbar views. setVariable stores the folder view model and
 * marks a dirty bit. Changes to the view model's isEditing field come back through onFieldChange
 * and mark their own bit. executeBindings then turns isEditing into the editing panel's visibility
 * and installs the view model's file event as the folder title's click listener through one reused
 * ClickHandler. The title bar is invalidated, checked and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDToolbarRecordFolderView;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;

import command.ActionCallback;

public final class FolderListBinding extends FolderBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    // Reused listener that forwards title clicks to the view model's file event
    public ClickHandler clickHandler;
    // Bit 0: editing state changed, bit 1: view model set, bit 2: full rebind
    public long mDirtyFlags;
    public final LinearLayout editingLayout;
    public final IncludeBaseTitleBarBinding titleBar;

    static {
        // Nine slots: the root at 0, the folder title at 1, the editing layout at 2, the title bar
        // include at 3 and the five id-mapped views at 4 to 8.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{3}, new int[]{R.layout.include_base_title_bar});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.v_top_bg, 4);
        viewIds.put(R.id.rl_search, 5);
        viewIds.put(R.id.iv_search_order, 6);
        viewIds.put(R.id.toolbar_record_folder, 7);
        viewIds.put(R.id.rv_saved_video, 8);
    }

    public FolderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private FolderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow FolderBinding's constructor: search order icon,
        // saved-video list, record toolbar, folder title, top background.
        super(bindingComponent, root
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[8]
                , (YTDToolbarRecordFolderView) bindings[7]
                , (TextView) bindings[1]
                , (View) bindings[4]);
        // All bits stay set until invalidateAll narrows the value to 4.
        this.mDirtyFlags = -1;
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.editingLayout = (LinearLayout) bindings[2];
        // The tags on bound views only let mapBindings find them, so they are cleared once the
        // views are stored.
        this.editingLayout.setTag(null);
        this.tvFolderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. It lies inside both the 7 and 6 masks in executeBindings,
            // so the next pass rebinds both the visibility and the click listener.
            this.mDirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the slot that executeBindings registers for the view model's
                // isEditing field, and the cast relies on that registration.
                return onChangeViewModelIsEditing((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEditing(ObservableField<Boolean> viewModelIsEditing, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Only that change
        // sets bit 0 and returns true, which requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ClickHandler viewModelFileEventOnClick = null;
        int viewModelIsEditingViewVISIBLEViewGONE = 0;
        // Reading and clearing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YtdFolderViewModel viewModel = this.viewModel;
        // Mask 7 covers the editing change, a view-model change and a full rebind, so any dirty
        // bit triggers the visibility work.
        if ((dirtyFlags & 7) != 0) {
            // Mask 6 leaves out bit 0. A plain editing toggle keeps the current click listener,
            // while a new view model or a full rebind reads fileEvent again.
            if ((dirtyFlags & 6) != 0) {
                ActionCallback viewModelFileEvent = viewModel != null ? viewModel.fileEvent : null;
                // With no view model or no fileEvent the listener stays null, which removes any
                // earlier click listener from the title.
                if (viewModelFileEvent != null) {
                    // One handler is created lazily and then retargeted, so swapping view models
                    // updates the callback without a new listener object.
                    if (this.clickHandler == null) {
                        this.clickHandler = new ClickHandler();
                    }
                    this.clickHandler.callback = viewModelFileEvent;
                    viewModelFileEventOnClick = this.clickHandler;
                }
            }
            ObservableField<Boolean> viewModelIsEditing = viewModel != null ? viewModel.isEditing : null;
            // Registering at local id 0 moves the listener to the current isEditing field, so a
            // replaced or null field stops sending changes here.
            updateRegistration(0, viewModelIsEditing);

            // safeUnbox turns a null field or a null value into false.
            boolean viewModelIsEditingGet = safeUnbox(viewModelIsEditing != null ? viewModelIsEditing.get() : null);

            if ((dirtyFlags & 7) != 0) {
                if (viewModelIsEditingGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, isEditing true shows the editing
            // layout, while false or null hides it without keeping its space.
            viewModelIsEditingViewVISIBLEViewGONE = (viewModelIsEditingGet ? 0 : 8);
        }
        if ((dirtyFlags & 7) != 0) {
            this.editingLayout.setVisibility(viewModelIsEditingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 6) != 0) {
            this.tvFolderTitle.setOnClickListener(viewModelFileEventOnClick);
        }
        // Runs the included title bar's pending bindings inside this pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (4 == variableId) {
            // The cast throws ClassCastException if obj is not a folder view model. Null is
            // allowed and binds as not editing with no title listener.
            this.viewModel = (YtdFolderViewModel) obj;
            synchronized (this) {
                // Bit 1 marks the view model as changed and falls inside both masks in
                // executeBindings.
                this.mDirtyFlags |= 2;
            }
            // Tells observers of this binding that variable 4 changed before the rebind is
            // scheduled.
            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Click listener that passes every click to whatever callback executeBindings last assigned.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public void onClick(View view) {
            // executeBindings assigns callback a non-null fileEvent before the handler is attached
            // to the title.
            this.callback.execute();
        }
    }
}
