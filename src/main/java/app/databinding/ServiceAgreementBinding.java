/*
 * Binds the service agreement screen: an included title bar above a single agreement text view,
 * which is passed to SingleTextViewBinding. The dirty flags hold only a full-rebind bit, so
 * rebinding clears it and runs the title bar's bindings. Lifecycle owner and pending-binding
 * checks also reach the title bar.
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
import com.tellabex.emdoctor.viewmodel.profile.member.YtdUserServiceAgreementViewModel;

public final class ServiceAgreementBinding extends SingleTextViewBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final IncludeBaseTitleBarBinding titleBar;
    /**
     * The initializer runs after the superclass constructor and before the body of the private
     * constructor. The flags therefore hold -1 until invalidateAll sets them to 2.
     */
    public long mDirtyFlags = -1;

    static {
        // Three slots: the root at 0, the title bar include at 1 and agreementTextView at 2.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{1}, new int[]{R.layout.include_base_title_bar});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.agreementTextView, 2);
    }

    public ServiceAgreementBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includedLayouts, viewIds));
    }

    private ServiceAgreementBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 2 is the agreement text view found through viewIds.
        super(_bindingComponent, _root, (TextView) bindings[2]
        );
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[1];
        // Registering the title bar as contained makes this binding its parent.
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind, the only state this binding records.
            this.mDirtyFlags = 2;
        }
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
        // A pending rebind in the title bar also counts as pending here.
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
        // Runs the title bar's bindings within this pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares this lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only id 4 is claimed, and obj must be the service agreement view model or the cast
        // throws. Other ids return false.
        if (4 == variableId) {
            YtdUserServiceAgreementViewModel viewModel = (YtdUserServiceAgreementViewModel) obj;
            return true;
        }
        return false;
    }
}
