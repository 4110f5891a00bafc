/*
 * Holds one TextView for a layout with no bound variables, so it reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView mTextView;

    public SingleTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        mTextView = textView;
    }
}
