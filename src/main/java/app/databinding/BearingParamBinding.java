/*
 * Binds the bearing-parameter layout's views into typed fields and runs a binding lifecycle that
 * has no variables or expressions. The constructor maps the inflated tree into an 11-slot array
 * using the id table, passes the typed views to the superclass, and marks itself dirty. After
 * that, a binding pass does nothing but clear the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDParameterInput;

public final class BearingParamBinding extends AbstractBearingParamBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 holds the
     * root, so the ten ids take slots 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 1);
        sViewsWithIds.put(R.id.tv_page_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.bearing_brand, 4);
        sViewsWithIds.put(R.id.bearing_model, 5);
        sViewsWithIds.put(R.id.bearing_outdiam, 6);
        sViewsWithIds.put(R.id.bearing_indiam, 7);
        sViewsWithIds.put(R.id.bearing_ball_num, 8);
        sViewsWithIds.put(R.id.bearing_ball_diam, 9);
        sViewsWithIds.put(R.id.bt_confirm_bearing, 10);
    }

    public BearingParamBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the root at 0 plus the ten ids in the table. No included layouts
        // are passed, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BearingParamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root
                , (YTDParameterInput) bindings[9]
                , (YTDParameterInput) bindings[8]
                , (YTDParameterInput) bindings[4]
                , (YTDParameterInput) bindings[7]
                , (YTDParameterInput) bindings[5]
                , (YTDParameterInput) bindings[6]
                , (Button) bindings[10]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 so that the first rebind pass runs.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, but the value is not kept and no dirty bit
        // changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole binding pass. hasPendingBindings then returns false
        // until invalidateAll sets bit 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
