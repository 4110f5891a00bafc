/*
 * Handles androidx Observer changes for two screens, picking the screen by the selector given at
 * construction and never reading the observed value itself. Selector 20 asks for confirmation
 * before a cache clear, using a GreyConfirmDialog that it creates on first use and then keeps on
 * the activity. Selector 19 toggles password visibility with two views taken from the activity's
 * data binding. The target is cast only when a change arrives, so a mismatched target fails with
 * ClassCastException at that moment.
 */
package com.paypal.android.platform.authsdk.stepup.analytics;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.profile.YTDCommonActivity;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;

import app.databinding.ForgetPasswordBinding;
import app.listener.ActionRouter;
import app.ui.dialog.GreyConfirmDialog;

/**
 * One Observer type for several owners: selector picks the case, and target must be an instance
 * of the class that case casts it to. Selectors with no case do nothing.
 */
public final class a_2 implements Observer {
    public final int selector;
    public final Object target;

    public a_2(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 20: {
                // Common settings: asks before clearing the caches. The dialog's OK button runs
                // ActionRouter's default onCancel, which deletes the caches.
                YTDCommonActivity activity = (YTDCommonActivity) target;
                // The dialog is created once and stored on the activity, so later changes reuse it
                // instead of building a new dialog each time.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new GreyConfirmDialog(activity);
                }
                activity.loadingDialog.showWithConfirm(activity.getString(R.string.personal_sure_clear_cache), null,
                        new ActionRouter(10, activity));
                return;
            }
            case 19: {
                // Forgot password: shows or hides the confirmation field.
                YtdForgetPasswordActivity activity = (YtdForgetPasswordActivity) target;
                ForgetPasswordBinding binding = (ForgetPasswordBinding) activity.binding;
                activity.togglePasswordVisibility(binding.mPhoneInput, binding.mShowPasswordButton);
                return;
            }
            default:
                return;
        }
    }
}
