/*
 * Binds a nickname edit text in both directions to the ObservableField nickName of a
 * YtdUserInfoUpdateViewModel, shown below an included title bar. On each pass, executeBindings
 * registers nickName as observed field 0 and copies its value into the edit text; on a full rebind
 * it also installs a text watcher whose inverse listener writes each edit back into nickName. That
 * write triggers onFieldChange, sets bit 0 and schedules another pass, which sets the same text
 * again. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the title bar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoUpdateViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserInfoUpdateBinding2 extends UserInfoUpdateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at 0 includes include_base_title_bar into slot 2; the edit text sits in slot 1
        // through its binding tag, and no views are looked up by id.
        sIncludes.setIncludes(
            0, new String[] {"include_base_title_bar"}, new int[] {2}, new int[] {com.tellabex.emdoctor.R.layout.include_base_title_bar});
    }
    public final IncludeBaseTitleBarBinding titleBar;

    public UserInfoUpdateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private UserInfoUpdateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (YTDEditText) bindings[1]
            );
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full rebind; besides rereading nickName, it also reattaches the
                // text watcher.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending for this screen.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (YtdUserInfoUpdateViewModel) variable;
            synchronized(this) {
                // Bit 1 rereads nickName from the new view model and moves the field registration
                // over to it.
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
        // Only nickName is registered, as local field 0.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField viewModelNickName = (ObservableField) object;
        // ObservableField.set reports fieldId 0; bit 0 then makes the next pass copy the new value
        // into the edit text.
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickNameGet = null;
        YtdUserInfoUpdateViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> viewModelNickName = null;
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                // Registering again on each pass moves the observer to the current nickName field,
                // and passing null drops the old one.
                updateRegistration(0, viewModelNickName);

                if (viewModelNickName != null) {
                    // read the current value of viewModel.nickName
                    viewModelNickNameGet = viewModelNickName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: typing "a" calls the inverse listener, nickName becomes "a", and the pass
            // this triggers calls setText with "a". TextViewBindingAdapter.setText leaves the view
            // unchanged when its text already matches, so the cursor stays where it was.
            TextViewBindingAdapter.setText(this.editText, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full rebind (bit 2), so the watcher is attached once per
            // invalidation rather than on every nickName change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, nickNameandroidTextAttrChanged);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // writes the edited text back into viewModel.nickName
    public final InverseBindingListener nickNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text and writes it into nickName; with no view model, or a null
            // nickName, the edit stays only in the view.
            java.lang.String androidText = editText.getText().toString();
            YtdUserInfoUpdateViewModel viewModel = UserInfoUpdateBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelNickName = viewModel.nickName;
                if (viewModelNickName != null) {
                    viewModelNickName.set(androidText);
                }
            }
        }
    };
    // dirty flag: bit 0 nickName changed, bit 1 view model changed, bit 2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
