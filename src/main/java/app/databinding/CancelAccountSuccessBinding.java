/*
 * Binds the cancel-success screen: a root RelativeLayout with an included title bar and three
 * views found by id, of which only the top background is kept as a field. The constructor maps the
 * views into a five-slot array, links the title bar as a contained binding and schedules a first
 * rebind. No view-model value is tracked, so each rebind only clears the dirty flag and runs the
 * title bar's bindings. Lifecycle owner and pending-binding checks are passed on to the title bar
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.login.YtdCancelAccountSuccessViewModel;

public final class CancelAccountSuccessBinding extends SingleViewBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final IncludeBaseTitleBarBinding titleBar;
    public long mDirtyFlags;

    static {
        // Five slots match the count given to mapBindings: the root at 0, the title bar include at
        // 1 and the three id-mapped views at 2 to 4.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = layouts;
        // The include sits inside the view at slot 0 and fills slot 1 with a binding built from
        // the include_base_title_bar layout.
        layouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{1}, new int[]{R.layout.include_base_title_bar});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.v_top_bg, 2);
        viewIds.put(R.id.iv_warn_logo, 3);
        viewIds.put(R.id.tv_cancel_success, 4);
    }

    public CancelAccountSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array before the private constructor runs, so the super call can
        // take slot 2 (v_top_bg) from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private CancelAccountSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2]
        );
        // All bits stay set until invalidateAll below narrows the value to the single rebind bit.
        this.mDirtyFlags = -1;
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and the only bit ever set, so any nonzero value means a
            // rebind is owed.
            this.mDirtyFlags = 2;
        }
        // The included title bar is invalidated as well, so it is rebuilt in step with this
        // binding.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending for this binding.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // Runs the title bar's pending bindings inside this pass instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe lifecycle-aware data on the same
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 4 is claimed, and obj must be a YtdCancelAccountSuccessViewModel or the
        // cast throws ClassCastException. Any other id returns false, so the caller can treat it
        // as unknown.
        if (4 == variableId) {
            YtdCancelAccountSuccessViewModel viewModel = (YtdCancelAccountSuccessViewModel) obj;
            return true;
        }
        return false;
    }
}
