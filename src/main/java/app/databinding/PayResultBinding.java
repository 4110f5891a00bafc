/*
 * Binding for the payment-result layout, which has no variables and no binding expressions. It
 * gathers the layout's views into ten slots and hands them to the base class, and its rebind pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;

public final class PayResultBinding extends PayResultBindingBase {
    /**
     * Maps the ids of the nine child views to slots 1 through 9; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.iv_pay_result, 3);
        sViewsWithIds.put(R.id.tv_pay_result_success, 4);
        sViewsWithIds.put(R.id.tv_success_hint, 5);
        sViewsWithIds.put(R.id.tv_pay_result_failed, 6);
        sViewsWithIds.put(R.id.ll_pay_result, 7);
        sViewsWithIds.put(R.id.tv_go_order, 8);
        sViewsWithIds.put(R.id.tv_repay, 9);
    }

    public PayResultBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts are given, so the array has only the root and the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PayResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[5]);
        ImageView iVPayResult = (ImageView) bindings[3];
        LinearLayout linearLayout1 = (LinearLayout) bindings[7];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings used, before setRootTag registers this binding on
        // the root.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with a single bit; here it only marks that a rebind is
            // pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag is all the pass does.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
