/*
 * Binds an account screen to YtdAccountViewModel: logoutCommand and deleteAccountCommand become
 * click listeners on two row layouts, and the observable accountName is shown in
 * profileAccountBack. It also hosts the included title bar and forwards invalidation, pending
 * checks, lifecycle owner and execution to it. Bit 0x1 marks an accountName change reported by
 * onFieldChange, 0x2 a new view model and 0x4 invalidateAll. executeBindings rebuilds the
 * listeners for 0x2 or 0x4 and resets the text for any of the three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdAccountViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import command.ActionCallback;

public final class SetPasswordBinding extends ProfileAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // 9 slots. The root in slot 0 includes the title bar, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_base_title_bar"}
            , new int[]{4}
            , new int[]{R.layout.include_base_title_bar});
        // Ids 5 to 8 map to their slots. Slots 1 to 3 are tagged views: passwordLayout, the text
        // view passed to the superclass, and confirmLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setPasswordRightIcon, 5);
        sViewsWithIds.put(R.id.tv_setPassword, 6);
        sViewsWithIds.put(R.id.iv_cancel_right, 7);
        sViewsWithIds.put(R.id.tv_cancel_right, 8);
    }
    // views
    public final RelativeLayout passwordLayout;
    public final RelativeLayout confirmLayout;
    public final IncludeBaseTitleBarBinding mIncludeBaseTitleBar;
    // listeners
    public NextClickListener nextListener;
    public CancelClickListener cancelListener;

    public SetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: root, three tagged views, the include and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
        );
        // The child binding comes from sIncludes. It is linked before invalidateAll, which calls
        // into it.
        this.mIncludeBaseTitleBar = (IncludeBaseTitleBarBinding) bindings[4];
        setContainedBinding(this.mIncludeBaseTitleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        // The two row layouts are held here rather than in the superclass. Their binding tags are
        // cleared once they are found.
        this.passwordLayout = (RelativeLayout) bindings[1];
        this.passwordLayout.setTag(null);
        this.confirmLayout = (RelativeLayout) bindings[3];
        this.confirmLayout.setTag(null);
        this.profileAccountBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x6 and 0x7 masks, so the first pass sets both the
                // listeners and the text.
                mDirtyFlags = 0x4L;
        }
        mIncludeBaseTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeBaseTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            this.mViewModel = (YtdAccountViewModel) variable;
            synchronized(this) {
                // Bit 0x2 refreshes the listeners and re-registers the accountName field of the
                // new view model.
                mDirtyFlags |= 0x2L;
            }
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
        // local field 0 is the view model's account name
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> viewModelAccountName = (ObservableField<?>) object;
        // Field id 0 is a whole-value change. Bit 0x1 then triggers a text-only rebind because
        // onFieldChange returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludeBaseTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set by another thread during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YtdAccountViewModel viewModel = mViewModel;
        // 0x7 means any of the three bits. All of them affect the displayed account name.
        long accountNameDirtyFlags = 0x7L & dirtyFlags;
        // Starts as null because only the 0x6 branch assigns it. Outside that branch the listeners
        // are not applied.
        NextClickListener viewModelLogOutCommandListener = null;
        CancelClickListener viewModelDeleteAccountCommandListener;
        String viewModelAccountNameGet;
        if (accountNameDirtyFlags != 0) {
            // The listeners depend only on the view model reference, so an accountName change
            // alone (0x1) does not rebuild them.
            if ((dirtyFlags & 0x6L) != 0) {
                ActionCallback viewModelLogOutCommand;
                ActionCallback viewModelDeleteAccountCommand;
                if (viewModel != null) {
                    viewModelLogOutCommand = viewModel.logoutCommand;
                    viewModelDeleteAccountCommand = viewModel.deleteAccountCommand;
                } else {
                    viewModelLogOutCommand = null;
                    viewModelDeleteAccountCommand = null;
                }
                // For example, a non-null logoutCommand reuses the cached listener, or creates
                // one, and points it at the command. A null command gives a null listener, which
                // removes the click handler.
                if (viewModelLogOutCommand != null) {
                    viewModelLogOutCommandListener = nextListener;
                    if (viewModelLogOutCommandListener == null) {
                        viewModelLogOutCommandListener = new NextClickListener();
                        nextListener = viewModelLogOutCommandListener;
                    }
                    viewModelLogOutCommandListener.action = viewModelLogOutCommand;
                } else {
                    viewModelLogOutCommandListener = null;
                }
                if (viewModelDeleteAccountCommand != null) {
                    viewModelDeleteAccountCommandListener = cancelListener;
                    if (viewModelDeleteAccountCommandListener == null) {
                        viewModelDeleteAccountCommandListener = new CancelClickListener();
                        cancelListener = viewModelDeleteAccountCommandListener;
                    }
                    viewModelDeleteAccountCommandListener.action = viewModelDeleteAccountCommand;
                } else {
                    viewModelDeleteAccountCommandListener = null;
                }
            } else {
                viewModelDeleteAccountCommandListener = null;
                viewModelLogOutCommandListener = null;
            }

            ObservableField<String> viewModelAccountName;
            if (viewModel != null) {
                // read viewModel.accountName
                viewModelAccountName = viewModel.accountName;
            } else {
                viewModelAccountName = null;
            }
            // Moves the observer for local field 0 onto the current accountName field, or drops it
            // when there is no view model.
            updateRegistration(0, viewModelAccountName);
            // read viewModel.accountName.get()
            viewModelAccountNameGet = viewModelAccountName != null ? viewModelAccountName.get() : null;
        } else {
            viewModelAccountNameGet = null;
            viewModelDeleteAccountCommandListener = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // passwordLayout runs the logout command and confirmLayout runs the delete-account
            // command.
            this.passwordLayout.setOnClickListener(viewModelLogOutCommandListener);
            this.confirmLayout.setOnClickListener(viewModelDeleteAccountCommandListener);
        }
        // The text is pushed only when one of the three bits was set. Otherwise it keeps its
        // previous value.
        if (accountNameDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.profileAccountBack, viewModelAccountNameGet);
        }
        // The child's bindings run after this binding's own views are updated.
        executeBindingsOn(mIncludeBaseTitleBar);
    }
    // Listener Stub Implementations
    public static final class NextClickListener implements android.view.View.OnClickListener{
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            // Needs action to be non-null. The listener is attached only after a non-null command
            // has been assigned to it.
            this.action.execute();
        }
    }
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            // Like the logout listener, it runs its command through execute().
            this.action.execute();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
