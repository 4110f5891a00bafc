/*
 * Wires the password reset screen's click targets to a YtdPasswordResetViewModel and drives an
 * included title bar. setVariable stores the view model, sets bit 0 and schedules a pass.
 * executeBindings reads four ActionCallback fields from the view model, wraps each non-null one in
 * a reusable listener, installs the listeners on the three eye icons and the submit button, and
 * then rebinds the title bar. No observable fields are registered, so replacing a callback inside
 * the view model takes effect only after setVariable or invalidateAll. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordResetViewModel;

import command.ActionCallback;

public final class PasswordResetBinding2 extends PasswordResetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes include_base_title_bar, whose binding goes into slot 5.
        sIncludes.setIncludes(
            0, new String[] {"include_base_title_bar"}, new int[] {5}, new int[] {com.tellabex.emdoctor.R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The password edit texts take slots 6 to 8; slots 1 to 4 are the three eye icons and the
        // submit button, located by their binding tags.
        sViewsWithIds.put(R.id.et_old_password, 6);
        sViewsWithIds.put(R.id.et_new_password, 7);
        sViewsWithIds.put(R.id.et_confirm_password, 8);
    }
    /**
     * The four listeners are created on first need and then reused; each pass only swaps the
     * command they hold.
     */
    public OldPasswordClickListener oldPasswordListener;
    public SubmitClickListener submitListener;
    public NewPasswordClickListener newPasswordListener;
    public ConfirmClickListener confirmListener;
    public final IncludeBaseTitleBarBinding titleBar;
    public final TextView submitButton;

    public PasswordResetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasswordResetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (YTDEditText) bindings[8]
            , (YTDEditText) bindings[7]
            , (YTDEditText) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.confirmPasswordEye.setTag(null);
        this.oldPasswordEye.setTag(null);
        this.newPasswordEye.setTag(null);
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[5];
        // Registers the title bar as a binding contained in this one; the overrides below forward
        // invalidation, pending checks and the lifecycle owner to it.
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton = (TextView) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone stands for a full rebind and replaces any pending bits. The title
                // bar is invalidated too, because its bindings are tracked separately.
                mDirtyFlags = 0x2L;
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
        // Pending work in the included title bar also counts, so callers waiting for a settled
        // view take it into account.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (YtdPasswordResetViewModel) variable;
            synchronized(this) {
                // Bit 0 is enough here, since the only expressions read the view model's
                // callbacks, all under mask 0x3.
                mDirtyFlags |= 0x1L;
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
        YtdPasswordResetViewModel viewModel = this.viewModel;
        NewPasswordClickListener newPasswordClick = null;
        ConfirmClickListener confirmClick = null;
        OldPasswordClickListener oldPasswordClick = null;
        SubmitClickListener submitClick = null;
        // Example: after setVariable, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all four
        // callbacks are read again. With a null view model, all four listeners end up null and the
        // clicks are removed.
        if ((dirtyFlags & 0x3L) != 0) {
                ActionCallback viewModelConfirmPassword = null;
                ActionCallback viewModelSubmitCommand = null;
                ActionCallback viewModelOldPassword = null;
                ActionCallback viewModelNewPassword = null;

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.confirmPassword;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.oldPassword
                    viewModelOldPassword = viewModel.oldPassword;
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                }

                // By what the code does, confirmPassword drives confirmPasswordEye, submitCommand
                // drives submitButton, oldPassword drives oldPasswordEye and newPassword drives
                // newPasswordEye, each through the listener built just below it.
                if (viewModelConfirmPassword != null)
                {
                    if (newPasswordListener == null)
                    {
                        newPasswordListener = new NewPasswordClickListener();
                    }
                    newPasswordListener.command = viewModelConfirmPassword;
                    newPasswordClick = newPasswordListener;
                }
                if (viewModelSubmitCommand != null)
                {
                    if (confirmListener == null)
                    {
                        confirmListener = new ConfirmClickListener();
                    }
                    confirmListener.command = viewModelSubmitCommand;
                    confirmClick = confirmListener;
                }
                if (viewModelOldPassword != null)
                {
                    if (oldPasswordListener == null)
                    {
                        oldPasswordListener = new OldPasswordClickListener();
                    }
                    oldPasswordListener.command = viewModelOldPassword;
                    oldPasswordClick = oldPasswordListener;
                }
                if (viewModelNewPassword != null)
                {
                    if (submitListener == null)
                    {
                        submitListener = new SubmitClickListener();
                    }
                    submitListener.command = viewModelNewPassword;
                    submitClick = submitListener;
                }
        }
        // A null listener removes any earlier click handler from that view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmPasswordEye.setOnClickListener(newPasswordClick);
            this.oldPasswordEye.setOnClickListener(oldPasswordClick);
            this.newPasswordEye.setOnClickListener(submitClick);
            this.submitButton.setOnClickListener(confirmClick);
        }
        // Runs the title bar's pending bindings at the end of every pass, whatever this binding's
        // own flags were.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    /**
     * Invokes execute() on its command, whereas ConfirmClickListener invokes call(); which view
     * gets which listener is decided by the wiring in executeBindings.
     */
    public static final class NewPasswordClickListener implements android.view.View.OnClickListener{
        public ActionCallback command;
        @Override
        public final void onClick(android.view.View view) {
            this.command.execute();
        }
    }
    public static final class ConfirmClickListener implements android.view.View.OnClickListener{
        public ActionCallback command;
        @Override
        public final void onClick(android.view.View view) {
            this.command.call();
        }
    }
    public static final class OldPasswordClickListener implements android.view.View.OnClickListener{
        public ActionCallback command;
        @Override
        public final void onClick(android.view.View view) {
            this.command.execute();
        }
    }
    public static final class SubmitClickListener implements android.view.View.OnClickListener{
        public ActionCallback command;
        @Override
        public final void onClick(android.view.View view) {
            this.command.execute();
        }
    }
    // dirty flag: bit 0 view model changed, bit 1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
