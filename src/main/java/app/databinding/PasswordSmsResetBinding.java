/*
 * Binds an SMS password-reset screen with three edit fields, two eye icons, a phone text, a submit
 * button and an included title bar. The view model, set as variable 4, supplies two observable
 * fields, isLoading and smsCode, which are registered as local fields 0 and 1, and three click
 * commands. The dirty bits are 0x1 for isLoading changed, 0x2 for smsCode changed, 0x4 for model
 * replaced and 0x8 for full refresh. executeBindings snapshots these bits and updates only the
 * view properties whose inputs are dirty. A change to an observed field arrives in onFieldChange,
 * which sets the matching bit for the next pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordSMSResetViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import command.ActionCallback;
import androidx.appcompat.content.res.AppCompatResources;

public final class PasswordSmsResetBinding extends PasswordSmsResetBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the root, 1 the submit button, 2 and 3 the eye icons, 4 the included
        // title bar, and 5 to 10 the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                0
                , new String[]{"include_base_title_bar"}
                , new int[]{4}
                , new int[]{R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_old_password, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.rl_auth_code, 7);
        sViewsWithIds.put(R.id.et_auth_code, 8);
        sViewsWithIds.put(R.id.et_new_password_sms, 9);
        sViewsWithIds.put(R.id.et_confirm_password_sms, 10);
    }

    // views
    public final IncludeBaseTitleBarBinding titleBarBinding;

    /**
     * Kept as a field because executeBindings sets the button's background, text colour, enabled
     * state, text and click listener.
     */
    public final TextView submitButton;

    /**
     * All bits are set until invalidateAll narrows this to 0x8.
     */
    public long dirtyFlags = -1L;

    public PasswordSmsResetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private PasswordSmsResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 10 and 9 are the edit fields, 3 and 2 the eye icons, and 6 the phone text.
        // Slots 1 to 3 have no id entry and are found by binding tags, which are cleared below.
        super(bindingComponent, root, (YTDEditText) bindings[8], (YTDEditText) bindings[10], (YTDEditText) bindings[9], (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[6]);
        this.confirmPasswordEye.setTag(null);
        this.newPasswordEye.setTag(null);
        this.titleBarBinding = (IncludeBaseTitleBarBinding) bindings[4];
        setContainedBinding(this.titleBarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton = (TextView) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so a full refresh recomputes all parts.
            dirtyFlags = 8L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Replacing the model adds 0x4, which every mask also includes. Because of that, field
            // registrations and all views are recomputed against the new model.
            this.viewModel = (YtdPasswordSMSResetViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            // Tells this binding's own observers that property 4 changed.
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is isLoading and 1 is smsCode, matching the ids passed to
            // updateRegistration in executeBindings.
            case 0: {
                return onChangeViewModelIsLoading((ObservableField) object
                        , fieldId);
            }
            case 1: {
                return onChangeViewModelSmsCode((ObservableField) object
                        , fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableField ViewModel_isLoading
                                               , int fieldId) {
        // Field id 0 means the whole observable changed. Returning true tells the framework to
        // schedule a rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSmsCode(ObservableField ViewModel_smsCode
                                             , int fieldId) {
        // Same rule for smsCode: a whole-value change sets 0x2 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock so a change that arrives during the
            // pass sets bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final YtdPasswordSMSResetViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingAndroidDatabindingViewDatabindingsafeUnbox0 = false;
        Drawable viewSubmitButtonAndroidContentContextViewSubmitButtonAndroidDrawableBgRadius10BgGrey30;
        int submitButtonTextColor;
        String viewModelSmsCodeInt0;
        PasswordSmsResetBinding.ConfirmClickListener modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener;
        PasswordSmsResetBinding.ResetClickListener modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener;
        PasswordSmsResetBinding.BackClickListener modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener;
        // 0xf covers every bit. When nothing is dirty, the whole computation is skipped and the
        // defaults in the final else are used.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8: an isLoading change, a new model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                final ObservableField viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
                // Rebinds local field 0 to the current model's isLoading, or to nothing for a null
                // model, so a replaced model's old field stops triggering updates.
                updateRegistration(0, viewModelIsLoading);
                // safeUnbox turns a null Boolean into false. A null model or an unset field
                // therefore gives the grey, disabled style.
                viewModelIsLoadingAndroidDatabindingViewDatabindingsafeUnbox0 = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? ((Boolean) viewModelIsLoading.get()) : (null));
                if ((dirtyFlags & 0xdL) != 0) {
                    // These branch bits go only into the local snapshot; the field was already
                    // cleared.
                    if (viewModelIsLoadingAndroidDatabindingViewDatabindingsafeUnbox0) {
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }
                // violet background with white text when set, grey otherwise
                viewSubmitButtonAndroidContentContextViewSubmitButtonAndroidDrawableBgRadius10BgGrey30 = AppCompatResources.getDrawable(this.submitButton.getContext(),
                        viewModelIsLoadingAndroidDatabindingViewDatabindingsafeUnbox0 ? R.drawable.bg_radius_10_bluish_violet : R.drawable.bg_radius_10_bg_grey30);
                // For example, when isLoading is true the text is white, and when it is false or
                // null the text takes the folder_edit colour.
                submitButtonTextColor = viewModelIsLoadingAndroidDatabindingViewDatabindingsafeUnbox0
                        ? ViewDataBinding.getColorFromResource(this.submitButton, com.tellabex.tools.R.color.white)
                        : ViewDataBinding.getColorFromResource(this.submitButton, R.color.folder_edit);
            } else {
                // Placeholders only, because the setters that would use them run under the same
                // 0xd mask, which is false here.
                submitButtonTextColor = 0;
                viewSubmitButtonAndroidContentContextViewSubmitButtonAndroidDrawableBgRadius10BgGrey30 = null;
            }

            // 0xc is only a new model or a full refresh, because the commands are plain fields,
            // not observables.
            if ((dirtyFlags & 0xcL) != 0) {
                final ActionCallback fbActionCallbackViewModelSubmitCommand = (viewModel != null) ? viewModel.submitCommand : null;
                final ActionCallback fbActionCallbackViewModelCodeCommand = (viewModel != null) ? viewModel.codeCommand : null;
                final ActionCallback fbActionCallbackViewModelPhoneCommand = (viewModel != null) ? viewModel.phoneCommand : null;
                // Each listener is created once, cached in a field and reused, with only its
                // action swapped. A null command yields a null listener, which clears that view's
                // click handler.
                if (fbActionCallbackViewModelSubmitCommand != null) {
                    // read ViewModel.submitCommand
                    modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = ((this.confirmListener == null) ? (this.confirmListener = new PasswordSmsResetBinding.ConfirmClickListener()) : this.confirmListener);
                    modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener.action = fbActionCallbackViewModelSubmitCommand;
                } else {
                    modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
                }
                if (fbActionCallbackViewModelCodeCommand != null) {
                    // read ViewModel.codeCommand
                    modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = ((this.resetListener == null) ? (this.resetListener = new PasswordSmsResetBinding.ResetClickListener()) : this.resetListener);
                    modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener.action = fbActionCallbackViewModelCodeCommand;
                } else {
                    modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
                }
                if (fbActionCallbackViewModelPhoneCommand != null) {
                    // read ViewModel.phoneCommand
                    modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = ((this.backListener == null) ? (this.backListener = new PasswordSmsResetBinding.BackClickListener()) : this.backListener);
                    modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener.action = fbActionCallbackViewModelPhoneCommand;
                } else {
                    modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
                }
            } else {
                modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
                modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
                modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
            }

            // 0xe is 0x2, 0x4 and 0x8: an smsCode change, a new model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                final ObservableField viewModelSmsCode = (viewModel != null) ? viewModel.smsCode : null;
                // Rebinds local field 1 to the current model's smsCode so later changes reach
                // onFieldChange.
                updateRegistration(1, viewModelSmsCode);
                viewModelSmsCodeInt0 = (viewModelSmsCode != null) ? ((String) viewModelSmsCode.get()) : (null);
            } else {
                viewModelSmsCodeInt0 = null;
            }
        } else {
            // Reached only when no bit is set, and then every apply block below is skipped too.
            submitButtonTextColor = 0;
            viewModelSmsCodeInt0 = null;
            viewSubmitButtonAndroidContentContextViewSubmitButtonAndroidDrawableBgRadius10BgGrey30 = null;
            modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
            modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
            modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
        }

        // The code command goes to the confirm eye, the phone command to the new-password eye, and
        // the submit command to the submit button.
        if ((dirtyFlags & 0xcL) != 0) {
            this.confirmPasswordEye.setOnClickListener(modelCodeCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener);
            this.newPasswordEye.setOnClickListener(modelPhoneCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener);
            this.submitButton.setOnClickListener(modelSubmitCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener);
        }
        // Background, enabled state and text colour are applied together, so all three reflect one
        // isLoading reading.
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setBackground(viewSubmitButtonAndroidContentContextViewSubmitButtonAndroidDrawableBgRadius10BgGrey30);
            this.submitButton.setEnabled(viewModelIsLoadingAndroidDatabindingViewDatabindingsafeUnbox0);
            this.submitButton.setTextColor(submitButtonTextColor);
        }
        // The submit button's text follows smsCode, and the adapter skips the update when the text
        // is unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelSmsCodeInt0);
        }
        // The title bar rebinds last, after this binding's own views.
        ViewDataBinding.executeBindingsOn(titleBarBinding);
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    }

    /**
     * Lazily created listener for the submit command, reused across rebinds.
     */
    public PasswordSmsResetBinding.ConfirmClickListener confirmListener;

    /**
     * Lazily created listener for the code command, reused across rebinds.
     */
    public PasswordSmsResetBinding.ResetClickListener resetListener;

    /**
     * Lazily created listener for the phone command, reused across rebinds.
     */
    public PasswordSmsResetBinding.BackClickListener backListener;

    /**
     * Runs the stored callback through execute. executeBindings attaches this listener only after
     * setting a non-null action.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View view) {
            action.execute();
        }
    }

    /**
     * Runs the stored callback through invoke rather than execute, with the same rule that action
     * is set before the listener is attached.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View view) {
            action.invoke();
        }
    }

    /**
     * Runs the stored callback through execute, and the listener is attached only once its action
     * is non-null.
     */
    public static final class ResetClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View view) {
            action.execute();
        }
    }
}
