/*
 * Holds the password-change screen's three password inputs and their three eye icons as final
 * fields, plus a mutable view-model reference. The subclass passes the views in parameter order
 * and nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordResetViewModel;

/**
 * Base of the activity_ytd_password_reset layout binding: the views its generated subclass hands over.
 */
public abstract class PasswordResetBinding extends ViewDataBinding {
  /**
   * Null until assigned.
   */
  public YtdPasswordResetViewModel viewModel;

  /**
   * The inputs and the eye icons are each three of a kind, so only argument position pairs
   * confirmPasswordEye with confirmPasswordInput.
   */
  public final YTDEditText confirmPasswordInput;

  public final YTDEditText newPasswordInput;

  public final YTDEditText oldPasswordInput;

  public final ImageView confirmPasswordEye;

  public final ImageView oldPasswordEye;

  public final ImageView newPasswordEye;

  public PasswordResetBinding(Object bindingComponent, View root, YTDEditText confirmPasswordInput, YTDEditText newPasswordInput, YTDEditText oldPasswordInput, ImageView confirmPasswordEye, ImageView oldPasswordEye, ImageView newPasswordEye) {
    // Zero observed fields, so a subclass must not register any observable.
    super(bindingComponent, root, 0);
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.confirmPasswordEye = confirmPasswordEye;
    this.oldPasswordEye = oldPasswordEye;
    this.newPasswordEye = newPasswordEye;
  }
}
