/*
 * Holds the views of a password-reset layout for data binding: the phone, code, new-password and
 * confirm-password inputs, plus two image buttons. It also holds a settable
 * YtdForgetPasswordViewModel field. A generated subclass is expected to pass each view in through
 * the constructor and do the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.login.YtdForgetPasswordViewModel;

public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public YtdForgetPasswordViewModel mViewModel;
    @NonNull
    public final YTDEditText mPhoneInput;
    @NonNull
    public final YTDEditText mPasswordInput;
    @NonNull
    public final YTDEditText mCodeInput;
    @NonNull
    public final YTDEditText mConfirmPasswordInput;
    @NonNull
    public final ImageView mShowPasswordButton;
    @NonNull
    public final ImageView mClearButton;

    public ForgetPasswordBinding(Object bindingComponent,
                                 View root,
                                 YTDEditText phoneInput,
                                 YTDEditText passwordInput,
                                 YTDEditText codeInput,
                                 YTDEditText confirmPasswordInput,
                                 ImageView showPasswordButton,
                                 ImageView clearButton) {
        // The third argument is the local field count, the number of observable slots the base
        // class reserves for this binding to watch.
        super(bindingComponent, root, 3);
        mPhoneInput = phoneInput;
        mPasswordInput = passwordInput;
        mCodeInput = codeInput;
        mConfirmPasswordInput = confirmPasswordInput;
        mShowPasswordButton = showPasswordButton;
        mClearButton = clearButton;
    }
}
