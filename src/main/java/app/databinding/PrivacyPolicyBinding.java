/*
 * Binds the privacy policy layout, handing the policy TextView to SingleTextBinding and holding an
 * included title bar. No expressions read a view model, so the dirty flags only mark a pending
 * pass. invalidateAll sets them and also invalidates the title bar, and executeBindings clears
 * them and then runs the title bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.login.YtdPrivacyPolicyViewModel;

public final class PrivacyPolicyBinding extends SingleTextBinding {

    /**
     * The root includes the title bar layout, and its binding is stored at slot 1 of the five-slot
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public final IncludeBaseTitleBarBinding titleBar;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_base_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_base_title_bar});
        // Maps the policy text and the updated and effective date views to slots 2 to 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.PolicyTextView, 2);
        viewIds.put(R.id.tv_updated_date, 3);
        viewIds.put(R.id.tv_effective_date, 4);
    }

    public PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]
        );
        // All bits start set until invalidateAll narrows them to 0x2.
        this.dirtyFlags = -1L;
        titleBar = (IncludeBaseTitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the included title bar has work to apply.
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also covers work left in the title bar.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is cast, which throws ClassCastException for another type, and reported as
        // accepted; other ids return false.
        if (4 == variableId) {
            YtdPrivacyPolicyViewModel viewModel = (YtdPrivacyPolicyViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
