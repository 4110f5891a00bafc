/*
 * Binds a layout whose root LinearLayout holds an included title bar and a text view, with no
 * expressions of its own, so each rebind pass only clears the dirty flags and then runs the title
 * bar's binding. The constructor maps the views into a three-slot array: the root at 0, the title
 * bar at 1 and tv_cancellation at 2. It then hands the text view to the base class and marks
 * everything dirty. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * the title bar, so the two bindings stay in step.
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
import com.tellabex.emdoctor.viewmodel.login.YtdCancellationAgreementViewModel;

public final class CancellationAgreementBinding extends TextOnlyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view at index 0 includes include_base_title_bar, whose binding is
        // placed in slot 1.
        sIncludes.setIncludes(
            0, new String[] {"include_base_title_bar"}, new int[] {1}, new int[] {com.tellabex.emdoctor.R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancellation, 2);
    }
    public final IncludeBaseTitleBarBinding titleBar;

    public CancellationAgreementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CancellationAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            );
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[1];
        // Registers the title bar as a binding contained in this one; the overrides below forward
        // invalidation, pending checks and the lifecycle owner to it.
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full rebind already covers every
                // other bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so the whole screen is not reported
        // as settled before the title bar is.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // nothing in this layout is bound to the view model; only its type is checked
            YtdCancellationAgreementViewModel viewModel = (YtdCancellationAgreementViewModel) variable;
        }
        else {
            // Any other id is reported as not belonging to this layout, so the caller can try
            // elsewhere.
            variableSet = false;
        }
            return variableSet;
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
    public final void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; this layout binds nothing itself, so the pass only drives
            // the title bar.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag: bit 1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
