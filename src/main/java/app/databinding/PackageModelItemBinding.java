/*
 * Binds a list row whose root LinearLayout (slot 0) holds a name text (slot 1) and a check image
 * (slot 2), and hands all three to ImageTextRowBinding. It binds no variables. setVariable returns
 * true for every id without storing anything, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;

public final class PackageModelItemBinding extends ImageTextRowBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_model_name, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
    }

    /**
     * All bits are set until invalidateAll narrows this to 0x1, the only bit this binding uses.
     */
    public long dirtyFlags = -1L;

    public PackageModelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private PackageModelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        // The root doubles as the container view, and its binding tag is cleared once mapBindings
        // has found it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Reports every variable id as handled, whatever the object, and keeps nothing.
        return true;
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
        // Three slots: the root container, the name text and the check image; there are no
        // included layouts.
        return mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    }

}
