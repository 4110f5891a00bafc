/*
 * Binds the payment-method dialog by mapping the root and fifteen views found by id into one
 * array, then handing nine of them to the base class: the three selection marks, the close icon,
 * the three option rows, the parameter button and the amount text. The layout declares no
 * variables or expressions, so binding only tracks a single dirty bit. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;

public final class PayMethodBinding extends BasePayMethodBinding  {


    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_select_method, 5);
        sViewsWithIds.put(R.id.ll_alipay, 6);
        sViewsWithIds.put(R.id.iv_alipay, 7);
        sViewsWithIds.put(R.id.iv_alipay_selected, 8);
        sViewsWithIds.put(R.id.ll_wechat, 9);
        sViewsWithIds.put(R.id.iv_wechat, 10);
        sViewsWithIds.put(R.id.iv_wechat_selected, 11);
        sViewsWithIds.put(R.id.ll_paypal, 12);
        sViewsWithIds.put(R.id.iv_paypal, 13);
        sViewsWithIds.put(R.id.iv_paypal_selected, 14);
        sViewsWithIds.put(R.id.rl_edit_parameter, 15);
    }

    public PayMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: the root at 0 plus the fifteen ids above. No layouts are included,
        // hence null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PayMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        // These locals are only cast. If a view's type no longer matches, construction fails here
        // with ClassCastException rather than later.
        android.widget.ImageView ivAlipay = (android.widget.ImageView) bindings[7];
        android.widget.ImageView ivPaypal = (android.widget.ImageView) bindings[13];
        android.widget.ImageView ivWechat = (android.widget.ImageView) bindings[10];
        android.widget.RelativeLayout rlContent = (android.widget.RelativeLayout) bindings[1];
        android.widget.TextView tvSelectMethod = (android.widget.TextView) bindings[5];
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the one dirty bit set so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
