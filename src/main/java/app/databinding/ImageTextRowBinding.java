/*
 * Abstract binding that holds the ImageView, LinearLayout and TextView of one row, stored as
 * passed. It observes no fields and leaves the binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout container;
    public final TextView label;
    public ImageTextRowBinding(Object _bindingComponent, View _root, ImageView icon, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
