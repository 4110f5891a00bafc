/*
 * Wraps a layout whose one mapped view, sv_home, is handed to the parent binding, and it binds no
 * data. setVariable accepts variable id 4 and then discards the model, and executeBindings only
 * clears mDirtyFlags. As a result, hasPendingBindings is true from creation until the first pass
 * runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.home.YtdSpectrogramViewModel;

public final class HomeSpectrogramBinding extends SpectrogramBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The sv_home view fills slot 1 of the two-slot array, and slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.sv_home, 1);
    }

    public HomeSpectrogramBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HomeSpectrogramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.tellabex.audioanalyzer.SpectrogramView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 only makes hasPendingBindings report work until executeBindings clears it,
                // because nothing reads which bit is set.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returning true for id 4 reports the variable as handled even though it is not stored.
        if (4 == variableId) {
            // the view model is accepted but not bound to any view
            YtdSpectrogramViewModel viewModel = (YtdSpectrogramViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
