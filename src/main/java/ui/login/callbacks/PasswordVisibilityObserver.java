/*
 * Observer for two login toggles, chosen by kind. Kind 0 flips the password field between the
 * activity's passwordToggleMethod and a new DotPasswordTransformation, and swaps the eye icon to
 * match. Any other kind switches the view model to phone login and refreshes the login button.
 */
package ui.login.callbacks;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;

import app.databinding.LoginBinding;
import ui.input.DotPasswordTransformation;

public final class PasswordVisibilityObserver implements Observer<Boolean> {

    public final int kind;
    public final YtdLoginMainActivity activity;

    public PasswordVisibilityObserver(YtdLoginMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        switch(kind){
            case 0:{
                LoginBinding binding = (LoginBinding) activity.binding;
                // The current method is compared by identity with the activity's own instance.
                // Only that exact object counts as the toggled state; any other method, including
                // a dot one, is switched to it.
                if (binding.etPassword.getTransformationMethod() == activity.passwordToggleMethod) {
                    binding.ivPasswordEye.setImageResource(R.drawable.ic_password_invisible_light);
                    binding.etPassword.setTransformationMethod(new DotPasswordTransformation());
                } else {
                    binding.ivPasswordEye.setImageResource(R.drawable.ic_password_visible_light);
                    binding.etPassword.setTransformationMethod(activity.passwordToggleMethod);
                }
                break;
            }
            // Only TRUE is ever set here, so this branch never switches back to password login.
            default: {
                ((YtdLoginViewModel)activity.viewModel).isPhoneLogin.set(Boolean.TRUE);
                activity.updateLoginButtonState();
            }
        }
    }
}
