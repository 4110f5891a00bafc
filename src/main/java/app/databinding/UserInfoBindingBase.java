/*
 * Holds the five text views and the YtdUserInfoViewModel reference used by UserInfoBinding, with
 * viewModel left mutable for setVariable. Five observable slots are reserved in ViewDataBinding,
 * one for each ObservableField that UserInfoBinding registers in slots 0 to 4.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoViewModel;

public abstract class UserInfoBindingBase extends ViewDataBinding {
  public YtdUserInfoViewModel viewModel;

  public final TextView postText;

  public final TextView emailText;

  public final TextView companyText;

  public final TextView roleText;

  public final TextView nameText;

  public UserInfoBindingBase(Object bindingComponent, View root, TextView postText,
      TextView emailText, TextView companyText, TextView roleText, TextView nameText) {
    super(bindingComponent, root, 5);
    this.postText = postText;
    this.emailText = emailText;
    this.companyText = companyText;
    this.roleText = roleText;
    this.nameText = nameText;
  }
}
