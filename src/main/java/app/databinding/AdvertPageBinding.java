/*
 * Binds a layout whose root LinearLayout holds a single advert view, which is handed to
 * AdvertPageBindingBase from slot 1. No view reads model data. invalidateAll sets a dirty bit and
 * requests a rebind, executeBindings only clears that bit, and setVariable accepts variable id 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.view.YtdAdvertPageView;

public final class AdvertPageBinding extends AdvertPageBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advert_view, 1);
    }

    /**
     * All bits are set until invalidateAll narrows this to 0x2; any nonzero value means a rebind
     * is pending.
     */
    public long dirtyFlags = -1L;

    public AdvertPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private AdvertPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (YtdAdvertPageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is accepted, and the cast throws ClassCastException if the object is not a
        // BaseViewModel; any other id returns false.
        if (4 == variableId) {
            BaseViewModel model = (BaseViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 is the advert view; there are no included layouts, hence
        // null.
        return mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
    }
}
