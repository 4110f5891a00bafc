/*
 * Keeps the login screen's views as final public fields and a mutable reference to its view model,
 * for a subclass to fill and for screen code to read. The constructor copies seventeen views
 * straight through in parameter order. It reserves six observed fields with ViewDataBinding for
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;

/**
 * Base of the login layout's binding (activity_ytdlogin); LoginFragmentBinding fills it.
 */
public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Null until assigned; it is the only field here that can change after construction.
   */
  public YtdLoginViewModel mViewModel;

  public final Button loginButton;

  public final ImageView checkImage;

  /**
   * Four YTDEditText inputs follow one another, so etPassword, etPhone, etSmsCode and etUserName
   * are told apart only by argument position.
   */
  public final YTDEditText etPassword;

  public final YTDEditText etPhone;

  public final YTDEditText etSmsCode;

  public final YTDEditText etUserName;

  public final ImageView ivPasswordEye;

  public final LinearLayout llClose;

  /**
   * Seven LinearLayouts in a row: a misordered argument compiles and silently binds the wrong
   * container.
   */
  public final LinearLayout phoneLayout;

  public final LinearLayout phoneCodeLayout;

  public final LinearLayout tabsLayout;

  public final LinearLayout titleLayout;

  public final LinearLayout userNameLayout;

  public final LinearLayout passwordLayout;

  public final TextView forgetPasswordText;

  public final TextView agreeText;

  public final TextView privacyPolicyText;

  public LoginBinding(Object bindingComponent, View root, Button loginButton,
      ImageView checkImage, YTDEditText etPassword, YTDEditText etPhone, YTDEditText etSmsCode,
      YTDEditText etUserName, ImageView ivPasswordEye, LinearLayout llClose,
      LinearLayout phoneLayout, LinearLayout phoneCodeLayout, LinearLayout tabsLayout,
      LinearLayout titleLayout, LinearLayout userNameLayout, LinearLayout passwordLayout,
      TextView forgetPasswordText, TextView agreeText, TextView privacyPolicyText) {
    // Six sets the observed-field table size; subclass ids must fall in 0 to 5.
    super(bindingComponent, root, 6);
    this.loginButton = loginButton;
    this.checkImage = checkImage;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.etUserName = etUserName;
    this.ivPasswordEye = ivPasswordEye;
    this.llClose = llClose;
    this.phoneLayout = phoneLayout;
    this.phoneCodeLayout = phoneCodeLayout;
    this.tabsLayout = tabsLayout;
    this.titleLayout = titleLayout;
    this.userNameLayout = userNameLayout;
    this.passwordLayout = passwordLayout;
    this.forgetPasswordText = forgetPasswordText;
    this.agreeText = agreeText;
    this.privacyPolicyText = privacyPolicyText;
  }
}
