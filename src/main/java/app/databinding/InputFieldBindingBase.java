/*
 * Abstract base that holds a BindingState, an icon and three text views for a subclass, and tells
 * ViewDataBinding it has three observable slots; subclasses decide through setState how the state
 * is applied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.motor.ui.BindingState;

public abstract class InputFieldBindingBase extends ViewDataBinding {
    public BindingState viewState;
    public final ImageView iconImage;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    public InputFieldBindingBase(Object bindingComponent, View root, ImageView iconImage, TextView textFirst, TextView textSecond, TextView textThird) {
        super(bindingComponent, root, 3);
        this.iconImage = iconImage;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    public abstract void setState(BindingState state);
}
