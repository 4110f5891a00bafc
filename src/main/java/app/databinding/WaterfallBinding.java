/*
 * Abstract base keeping the waterfall diagram view a subclass takes from its layout. No
 * observable-field slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.WaterfallDiagramView;

public abstract class WaterfallBinding extends ViewDataBinding {
    public final WaterfallDiagramView waterfallView;

    public WaterfallBinding(Object _bindingComponent, View _root, WaterfallDiagramView waterfallView) {
        super(_bindingComponent, _root, 0);
        this.waterfallView = waterfallView;
    }
}
