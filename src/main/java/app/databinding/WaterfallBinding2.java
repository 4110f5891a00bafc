/*
 * Holds the single WaterfallDiagramView of a layout with no bound variables, so it reserves no
 * observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.WaterfallDiagramView;

public abstract class WaterfallBinding2 extends ViewDataBinding {

    @NonNull
    public final WaterfallDiagramView mWaterfallView;

    public WaterfallBinding2(Object bindingComponent, View root, WaterfallDiagramView waterfallView) {
        super(bindingComponent, root, 0);
        mWaterfallView = waterfallView;
    }
}
