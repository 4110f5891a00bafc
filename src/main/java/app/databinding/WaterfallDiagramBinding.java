/*
 * Binds the waterfall diagram layout, passing the WaterfallDiagramView to WaterfallBinding2. It
 * has no bound expressions, so the dirty flags only mark whether a pass is pending: invalidateAll
 * sets 0x2 and schedules a rebind, and executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.home.YtdWaterfallDiagramViewModel;

public final class WaterfallDiagramBinding extends WaterfallBinding2 {

    /**
     * Maps the diagram view to slot 1. Slot 0 is the root RelativeLayout, which gives two slots in
     * all.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wdv_home, 1);
    }

    public WaterfallDiagramBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private WaterfallDiagramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WaterfallDiagramView) bindings[1]
        );
        // All bits start set until invalidateAll narrows them to 0x2.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is cast, which throws ClassCastException for another type, and then reported as
        // accepted. Any other id returns false.
        if (4 == variableId) {
            YtdWaterfallDiagramViewModel viewModel = (YtdWaterfallDiagramViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
