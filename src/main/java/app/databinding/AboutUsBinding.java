/*
 * Binds an about-us screen layout. A static table maps view ids and one included title bar layout
 * to slots in the array that mapBindings fills. The constructor passes slots 4, 7 and 5 as text
 * views to ThreeTextBinding and keeps slot 1 as the nested title bar binding. invalidateAll marks
 * every view dirty, and executeBindings clears the dirty flags and then runs the title bar's
 * pending bindings, so the outer and nested bindings refresh together. No view here reads model
 * data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdAboutUsViewModel;

public final class AboutUsBinding extends ThreeTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: index 0 is the root, 1 is the included title bar, and 2 to 7 are the
        // id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0
                , new String[]{"include_base_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_appIcon, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
        sViewsWithIds.put(R.id.tv_app_version, 4);
        sViewsWithIds.put(R.id.tv_system_version, 5);
        sViewsWithIds.put(R.id.ll_query_link, 6);
        sViewsWithIds.put(R.id.tv_query_link, 7);
    }

    // views
    public final IncludeBaseTitleBarBinding titleBarBinding;

    /**
     * All bits are set until invalidateAll narrows this to 0x2, and any nonzero value makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5]);
        this.titleBarBinding = (IncludeBaseTitleBarBinding) bindings[1];
        // Links the nested title bar binding to this one as its container.
        setContainedBinding(this.titleBarBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; executeBindings resets the flags to 0.
            dirtyFlags = 2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar counts as pending for this binding too.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is accepted, and the cast throws ClassCastException for any other object type;
        // other ids return false.
        if (4 == variableId) {
            YtdAboutUsViewModel aboutUsModel = (YtdAboutUsViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the title bar so both bindings observe under one lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the nested title bar's pending bindings after this binding clears its own flags.
        ViewDataBinding.executeBindingsOn(titleBarBinding);
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    }
}
