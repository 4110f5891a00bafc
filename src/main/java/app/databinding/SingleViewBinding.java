/*
 * Abstract base that keeps a single view reference, stored as vTopBg, and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View vTopBg;

    public SingleViewBinding(Object _bindingComponent, View _root, View content) {
        super(_bindingComponent, _root, 0);
        this.vTopBg = content;
    }
}
