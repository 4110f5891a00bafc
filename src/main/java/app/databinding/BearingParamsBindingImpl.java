/*
 * Binds the bearing-parameters layout by finding its views and nothing more: there is no data
 * variable and no observed field, so a rebind only clears the dirty flags. The public constructor
 * has ViewDataBinding.mapBindings walk the inflated tree into a 12-slot array. Slot 0 is the root
 * and slots 1 to 11 come from viewsIdMap. The private constructor casts each slot, which checks
 * its type, and clears the root's binding tag. It then marks everything dirty so that the first
 * pass runs executeBindings once.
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
import com.tellabex.emdoctor.view.YTDParameterInput;

public final class BearingParamsBindingImpl extends BearingParamsBinding {

    public BearingParamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots, one more than the largest index (11) in viewsIdMap, so that
        // every mapped view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsIdMap));
    }

    private BearingParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Views mapped by id only; their types are still checked.
        YTDParameterInput bearingBallDiam = (YTDParameterInput) bindings[9];
        YTDParameterInput bearingBallNum = (YTDParameterInput) bindings[8];
        YTDParameterInput bearingBrand = (YTDParameterInput) bindings[4];
        YTDParameterInput bearingInDiam = (YTDParameterInput) bindings[7];
        YTDParameterInput bearingModel = (YTDParameterInput) bindings[5];
        YTDParameterInput bearingOutDiam = (YTDParameterInput) bindings[6];
        ImageView ivClose = (ImageView) bindings[2];
        LinearLayout llBottomBtn = (LinearLayout) bindings[10];
        LinearLayout llParameter = (LinearLayout) bindings[3];
        RelativeLayout rlContent = (RelativeLayout) bindings[1];
        TextView tvConfirmParams = (TextView) bindings[11];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the root's layout tag just above marks it as consumed, and setRootTag then
        // stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Maps each layout view id to its slot in the bindings array, and mapBindings puts a view
     * carrying one of these ids at that index.
     */
    public static final SparseIntArray viewsIdMap;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rl_content, 1);
        viewsIdMap.put(R.id.iv_close, 2);
        viewsIdMap.put(R.id.ll_parameter, 3);
        viewsIdMap.put(R.id.bearing_brand, 4);
        viewsIdMap.put(R.id.bearing_model, 5);
        viewsIdMap.put(R.id.bearing_outdiam,
                6);
        viewsIdMap.put(R.id.bearing_indiam, 7);
        viewsIdMap.put(R.id.bearing_ball_num,
                8);
        viewsIdMap.put(R.id.bearing_ball_diam, 9);
        viewsIdMap.put(R.id.ll_bottom_btn, 10);
        viewsIdMap.put(R.id.tv_confirm_params, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable is ever registered here, so no change notification is acted on and none asks
     * for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as handled and discards the value, since nothing in this binding
     * reads it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Sets the single full-rebind bit and schedules executeBindings through requestRebind, and
     * that pass just resets the flags to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }
}
