/*
 * Binds a layout with one full-size spectrogram view under a root LinearLayout and passes that
 * view up to SpectrogramBinding. No variable or observable field drives it, and it has no included
 * layouts, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.tellabex.audioanalyzer.SpectrogramView;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullSpectrogramViewModel;

public final class FullSpectrogramBinding extends SpectrogramBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.sv_full, 1);
    }

    public FullSpectrogramBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and sv_full at 1. The null argument means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FullSpectrogramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (SpectrogramView) bindings[1]
        );
        // All bits stay set until invalidateAll narrows the value to 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and the only bit ever set.
            this.mDirtyFlags = 2;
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
        // Clearing the flag is all a rebind does, because nothing in this layout is bound to data.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only id 4 is claimed, and obj must be a full spectrogram view model or the cast throws.
        // Other ids return false.
        if (4 == variableId) {
            YtdFullSpectrogramViewModel viewModel = (YtdFullSpectrogramViewModel) obj;
            return true;
        }
        return false;
    }
}
