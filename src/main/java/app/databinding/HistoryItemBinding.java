/*
 * Binds a history list row: a root LinearLayout with one name TextView, found by id and handed to
 * TitleTextBinding. A dirtyFlags word guarded by synchronized(this) is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;

public final class HistoryItemBinding extends TitleTextBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        idMap = new SparseIntArray();
        // The name TextView takes slot 1 of the two slots allocated in the constructor, because
        // slot 0 is the root LinearLayout.
        idMap.put(R.id.tv_history_name, 1);
    }

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idMap));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // The -1 is replaced by invalidateAll a few lines later, so the flags end up at 1 after
        // construction.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
        // Reports every variable id as handled and ignores the value, so callers never see a false
        // result from this binding.
        return true;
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
