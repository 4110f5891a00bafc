/*
 * Abstract base for a layout holding an edit field and two text views. The concrete binding
 * supplies the views and implements setData, whose BindingState is kept in mData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDEditText;
import app.motor.ui.BindingState;

public abstract class InputEditBindingBase extends ViewDataBinding {
  public final YTDEditText input;

  public final TextView primaryText;

  public final TextView secondaryText;

  public BindingState mData;

  public InputEditBindingBase(Object _bindingComponent, View _root,
      YTDEditText input, TextView primaryText, TextView secondaryText) {
    // Reserves six observable slots.
    super(_bindingComponent, _root, 6);
    this.input = input;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setData(BindingState data);
}
