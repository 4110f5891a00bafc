/*
 * Fills one motor list row from a YtdMotorModel. setModel, or setVariable with id 2, stores the
 * model, sets dirty bit 0 and schedules a rebind; executeBindings then copies the model's saved
 * date and motor model strings into the two text views. The SwipeItemLayout is the root in slot 0,
 * the two text views sit in slots 1 and 2, found by their binding tags, and the views with ids
 * take slots 3 to 6. No observable fields are registered, so changes made inside the model show
 * only after setModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MotorItemBindingImpl extends MotorItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 3);
        sViewsWithIds.put(R.id.ll_menu, 4);
        sViewsWithIds.put(R.id.iv_edit_item, 5);
        sViewsWithIds.put(R.id.iv_delete_item, 6);
    }

    public MotorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MotorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (SwipeItemLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags of the three bound views once they are mapped.
        this.swipeLayout.setTag(null);
        this.dateText.setTag(null);
        this.modelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 alone is the full-rebind state and replaces any pending bits.
        synchronized(this) {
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
        if (2 == variableId) {
            setModel((YtdMotorModel) variable);
        }
        else {
            // Any other id returns false and leaves the model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(YtdMotorModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 0 is ORed into any pending bits, and the pass reads the model again through mask
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFileSavedDate = null;
        java.lang.String modelMotorModel = null;
        // The model is read once into a local, so the whole pass works with the same model.
        YtdMotorModel model = this.model;

        // Example: after a setModel call alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // both texts refresh. With a null model, both text views are set to null and show empty
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.fileSavedDate
                    modelFileSavedDate = model.getFileSavedDate();
                    // read model.motorModel
                    modelMotorModel = model.getMotorModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, modelFileSavedDate);
            TextViewBindingAdapter.setText(this.modelText, modelMotorModel);
        }
    }
    // dirty flag: bit 0 model changed, bit 1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
