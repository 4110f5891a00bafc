/*
 * Abstract base holding the one text view a subclass takes from its layout. Passing 0 up means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextViewBinding extends ViewDataBinding {
    public final TextView agreementTextView;

    public SingleTextViewBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.agreementTextView = textView;
    }
}
