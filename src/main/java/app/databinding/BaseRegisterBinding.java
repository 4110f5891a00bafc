/*
 * Keeps the register screen's views in final public fields and a mutable reference to its view
 * model. The subclass supplies fourteen views through the constructor in parameter order. Seven
 * observed fields are reserved with ViewDataBinding for the subclass to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;

/**
 * Base of the activity_ytd_register layout binding: the views its generated subclass hands over.
 */
public abstract class BaseRegisterBinding extends ViewDataBinding {
  /**
   * Null until assigned; replacing it does not change any of the view fields.
   */
  public YtdRegisterViewModel mViewModel;

  public final Button RegisterButton;

  public final ImageView agreeIcon;

  /**
   * Four YTDEditText inputs share one type, so passwordEdit, phoneEdit, captchaEdit and
   * accountEdit are told apart only by argument position.
   */
  public final YTDEditText passwordEdit;

  public final YTDEditText phoneEdit;

  public final YTDEditText captchaEdit;

  public final YTDEditText accountEdit;

  public final ImageView backButton;

  public final LinearLayout titleLayout;

  public final LinearLayout codeLinearLayout;

  public final LinearLayout errorContainer;

  public final TextView hintText;

  public final TextView eyeButton;

  public final TextView codeText;

  public final TextView passwordEyeIcon;

  public BaseRegisterBinding(Object bindingComponent, View root, Button RegisterButton, ImageView agreeIcon, YTDEditText passwordEdit, YTDEditText phoneEdit, YTDEditText captchaEdit, YTDEditText accountEdit, ImageView backButton, LinearLayout titleLayout, LinearLayout codeLinearLayout, LinearLayout errorContainer, TextView hintText, TextView eyeButton, TextView codeText, TextView passwordEyeIcon) {
    // Seven sets the size of the observed-field table; subclass ids must stay within 0 to 6.
    super(bindingComponent, root, 7);
    this.RegisterButton = RegisterButton;
    this.agreeIcon = agreeIcon;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.captchaEdit = captchaEdit;
    this.accountEdit = accountEdit;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.codeLinearLayout = codeLinearLayout;
    this.errorContainer = errorContainer;
    this.hintText = hintText;
    this.eyeButton = eyeButton;
    this.codeText = codeText;
    this.passwordEyeIcon = passwordEyeIcon;
  }
}
