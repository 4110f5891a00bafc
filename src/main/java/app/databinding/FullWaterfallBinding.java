/*
 * Binds a layout whose RelativeLayout root holds a WaterfallDiagramView with id wdv_full and has
 * no bound expressions. The constructor finds the two views, hands the diagram view to the
 * WaterfallBinding base, clears the root's tag and schedules a first pass. After that,
 * executeBindings only clears the dirty flags, and setVariable accepts id 4 without storing the
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullWaterfallDiagramViewModel;

public final class FullWaterfallBinding extends WaterfallBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wdv_full, 1);
    }

    public FullWaterfallBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are used, the root at 0 and wdv_full at 1; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FullWaterfallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WaterfallDiagramView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets any pending bits to the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // nothing in this layout is bound to the view model; only its type is checked
            YtdFullWaterfallDiagramViewModel viewModel = (YtdFullWaterfallDiagramViewModel) variable;
        }
        else {
            // Any other id is reported as not handled by this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards
            // until something invalidates the binding again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
