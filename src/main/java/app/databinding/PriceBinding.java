/*
 * Binds a price row: a root LinearLayout with text views for the name, current price, original
 * price and saved amount, all handed to PriceBindingBase. There are no variables or observed
 * fields, so the single dirty bit only tracks whether a rebind is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;

public final class PriceBinding extends PriceBindingBase {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_name, 1);
        viewIds.put(R.id.tv_current_price, 2);
        viewIds.put(R.id.tv_origin_price, 3);
        viewIds.put(R.id.tv_save_amount, 4);
    }

    public PriceBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four text views at 1 to 4, in viewIds order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow PriceBindingBase's constructor. Slot 2 (current price) is
        // passed before slot 1 (name).
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        // rootLayout is the slot-0 view stored by the base class. Its marker tag is cleared now
        // that the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used, so any nonzero value means a rebind is owed.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id without keeping obj.
        return true;
    }
}
