/*
 * Binds a layout whose root LinearLayout holds a spectrogram view and a waterfall diagram view,
 * found by id and handed to SpectrogramWaterfallBinding2. One dirtyFlags word, guarded by
 * synchronized(this), tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.tellabex.audioanalyzer.SpectrogramView;
import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.home.YtdDualScreenViewModel;

public final class DualScreenBinding extends SpectrogramWaterfallBinding2 {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // take slots 1 and 2 of the three that the constructor allocates.
        idMap = new SparseIntArray();
        idMap.put(R.id.sv_home_dual, 1);
        idMap.put(R.id.wdv_home_dual, 2);
    }

    public DualScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private DualScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers in idMap: slot 1 is the spectrogram and slot 2 is
        // the waterfall view.
        super(bindingComponent, root, (SpectrogramView) bindings[1], (WaterfallDiagramView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only bit this class uses. Any nonzero value makes
            // hasPendingBindings return true until executeBindings resets it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 4 is accepted. The cast throws ClassCastException for anything other
        // than a YtdDualScreenViewModel or null.
        if (4 == variableId) {
            variable = (YtdDualScreenViewModel) variable;
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
