/*
 * Abstract data binding that exposes two image views and a BenefitDialog model. It registers no
 * observed fields (count 0), and subclasses must implement setModel to store and apply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ui.login.callbacks.BenefitDialog;

public abstract class BaseImageBinding extends ViewDataBinding {

    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public BenefitDialog model;

    public BaseImageBinding(Object bindingComponent, View root,
        ImageView ivFirst, ImageView ivSecond) {
        super(bindingComponent, root, 0);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
    }

    public abstract void setModel(BenefitDialog model);
}
