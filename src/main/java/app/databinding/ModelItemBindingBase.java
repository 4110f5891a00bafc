/*
 * Keeps the clear icon, the root container and the model name view as final fields for callers,
 * and passes zero observable slots to ViewDataBinding because none of these views is bound to
 * observed data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ModelItemBindingBase extends ViewDataBinding {
  public final ImageView clearIcon;

  public final LinearLayout containerLayout;

  public final TextView modelNameText;

  public ModelItemBindingBase(Object bindingComponent, View root, ImageView clearIcon,
      LinearLayout containerLayout, TextView modelNameText) {
    super(bindingComponent, root, 0);
    this.clearIcon = clearIcon;
    this.containerLayout = containerLayout;
    this.modelNameText = modelNameText;
  }
}
