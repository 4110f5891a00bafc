/*
 * Binds a scrolling layout that contains a recycler list in slot 1 and a benefit board in slot 2,
 * and hands both to BenefitBoardBinding2. Nothing in the layout reads the view model.
 * executeBindings only clears the dirty flag that invalidateAll sets, and setVariable only accepts
 * variable id 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDBenefitBoard;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMembershipPackageViewModel;

public final class MembershipPackageBinding extends BenefitBoardBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_membership_package, 1);
        sViewsWithIds.put(R.id.benefit_board, 2);
    }

    /**
     * All bits are set until invalidateAll narrows this to 0x2; any nonzero value makes
     * hasPendingBindings true.
     */
    public long dirtyFlags = -1L;

    public MembershipPackageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private MembershipPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (YTDBenefitBoard) bindings[2], (RecyclerView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is accepted, and the cast throws ClassCastException if the object is not that view
        // model; other ids return false so the caller knows the variable does not belong here.
        if (4 == variableId) {
            YtdMembershipPackageViewModel model = (YtdMembershipPackageViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // No view depends on a variable, so clearing the flag is the entire rebind.
            this.dirtyFlags = 0;
        }
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the scroll view root, 1 is the recycler and 2 is the benefit board;
        // there are no included layouts.
        return mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    }
}
