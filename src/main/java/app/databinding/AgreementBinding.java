/*
 * Binds the agreement screen: mapBindings fills three slots, with the root LinearLayout at 0, an
 * included title bar at 1 and the agreement_tv_content text at 2, which becomes messageView. The
 * layout has no expressions of its own, so executeBindings only clears the dirty flags and then
 * runs the title bar's pending bindings. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on includeBaseTitle, which keeps the two bindings in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.login.YtdUserAgreementViewModel;

public final class AgreementBinding extends TextBaseBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots; entry 0 says the root holds include_base_title_bar,
        // and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"include_base_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement_tv_content, 2);
    }

    public final IncludeBaseTitleBarBinding includeBaseTitle;

    public AgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            );
        this.includeBaseTitle = (IncludeBaseTitleBarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding.
        setContainedBinding(this.includeBaseTitle);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty and scheduling the first bind, which
        // replaces the all-ones field initializer with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted. The cast throws ClassCastException for a value of
        // another type, and the value is not stored.
        if (4 == variableId) {
            YtdUserAgreementViewModel viewModel = (YtdUserAgreementViewModel) variable;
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBaseTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }
}
