/*
 * Holds the code-based password-reset screen's views as final fields and a mutable view-model
 * reference. The subclass passes six views in parameter order, and two observed fields are
 * reserved with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordSMSResetViewModel;

/**
 * Base of the activity_ytd_password_sms_reset layout binding: the views its generated subclass hands over.
 */
public abstract class PasswordSmsResetBindingBase extends ViewDataBinding {
  /**
   * Null until assigned.
   */
  public YtdPasswordSMSResetViewModel viewModel;

  /**
   * Three YTDEditText inputs come first; codeInput, confirmPasswordInput and newPasswordInput
   * differ only by position.
   */
  public final YTDEditText codeInput;

  public final YTDEditText confirmPasswordInput;

  public final YTDEditText newPasswordInput;

  public final ImageView confirmPasswordEye;

  public final ImageView newPasswordEye;

  public final TextView accountText;

  public PasswordSmsResetBindingBase(Object bindingComponent, View root, YTDEditText codeInput, YTDEditText confirmPasswordInput, YTDEditText newPasswordInput, ImageView confirmPasswordEye, ImageView newPasswordEye, TextView accountText) {
    // Two limits subclass observed-field ids to 0 and 1.
    super(bindingComponent, root, 2);
    this.codeInput = codeInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordEye = confirmPasswordEye;
    this.newPasswordEye = newPasswordEye;
    this.accountText = accountText;
  }
}
