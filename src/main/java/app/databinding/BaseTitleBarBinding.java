/*
 * Holds the title TextView of the shared title-bar layout for data binding; it observes no fields,
 * so the observable count passed up is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBarBinding extends ViewDataBinding {
    public final TextView tvTitle;

    public BaseTitleBarBinding(Object _bindingComponent, View _root,
                               TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
    }
}
