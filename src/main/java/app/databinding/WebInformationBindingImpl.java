/*
 * Binds the web-information layout, which has no observed data, so its only work is keeping the
 * included title-bar binding in step. Pending checks, invalidation, the lifecycle owner and
 * execution all pass through to titleBar. setVariable accepts id 4 as a BaseViewModel but does not
 * keep it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.view.YTDWebView;

public final class WebInformationBindingImpl extends WebInformationBinding {

    public WebInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root layout at 0, the included title bar at 1, the top background at 2 and
        // the web view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
    }

    private WebInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2],
                (RelativeLayout) bindings[0], (YTDWebView) bindings[3]);
        IncludeBaseTitleBarBinding includeBaseTitleBarBinding = (IncludeBaseTitleBarBinding) bindings[1];
        this.titleBar = includeBaseTitleBarBinding;
        // Makes this binding the title bar's container, so the title bar's rebind requests go
        // through here.
        setContainedBinding(includeBaseTitleBarBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final IncludeBaseTitleBarBinding titleBar;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsIdMap;
    // 0x2: full rebind.
    public long mDirtyFlags = -1L;
    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{1}, new int[]{R.layout.include_base_title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsIdMap = sparseIntArray;
        sparseIntArray.put(R.id.v_top_bg, 2);
        viewsIdMap.put(R.id.wv_information, 3);
    }

    /**
     * Nothing of its own is bound: clearing the flags and running the title bar's bindings is the
     * whole pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for this binding.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // The cast checks that the value is a BaseViewModel, and a wrong type throws
        // ClassCastException; the value is then dropped.
        if (4 == variableId) {
            BaseViewModel viewModel = (BaseViewModel) variable;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Invalidates the title bar along with this binding, so both rebuild on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
