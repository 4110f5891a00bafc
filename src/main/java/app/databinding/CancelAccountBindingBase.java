/*
 * Declares the views and the YtdCancelAccountViewModel reference used by CancelAccountBinding.
 * viewModel stays mutable so that setVariable can replace it, while the four view fields are fixed
 * at construction. Zero observable slots are reserved because no fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.login.YtdCancelAccountViewModel;

public abstract class CancelAccountBindingBase extends ViewDataBinding {
  public YtdCancelAccountViewModel viewModel;

  public final Button submitButton;

  public final ImageView backIcon;

  public final TextView titleText;

  public final View topBackground;

  public CancelAccountBindingBase(Object bindingComponent, View root, Button submitButton,
      ImageView backIcon, TextView titleText, View topBackground) {
    super(bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.topBackground = topBackground;
  }
}
