/*
 * Abstract base storing one text view for a subclass's layout, with no observable-field slots
 * reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;

    public TextOnlyBinding(Object _bindingComponent, View _root, TextView tv) {
        super(_bindingComponent, _root, 0);
        this.textView = tv;
    }
}
