/*
 * Binds the bearing search screen and hosts the title bar's child binding. The constructor maps 16
 * slots, takes slot 1 from the include_base_title_bar layout and registers that child as a
 * contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the child so the two stay in step. The screen has no expressions of its own, so a
 * binding pass only clears the flags and then runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;

public final class SearchBearingBinding extends AbstractSearchBearingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 16 slots. setIncludes(0, ...) declares that the root in slot 0 contains one
        // include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_base_title_bar"}
            , new int[]{1}
            , new int[]{R.layout.include_base_title_bar});
        // Ids 2 to 15 map to their slots, after the root at 0 and the include at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 2);
        sViewsWithIds.put(R.id.rl_search_title, 3);
        sViewsWithIds.put(R.id.et_search_input, 4);
        sViewsWithIds.put(R.id.iv_search_bearing, 5);
        sViewsWithIds.put(R.id.rl_search_history, 6);
        sViewsWithIds.put(R.id.tv_search_history, 7);
        sViewsWithIds.put(R.id.ll_clear_history, 8);
        sViewsWithIds.put(R.id.rv_search_history, 9);
        sViewsWithIds.put(R.id.ll_history_empty, 10);
        sViewsWithIds.put(R.id.rl_search_bearing, 11);
        sViewsWithIds.put(R.id.srl_bearing, 12);
        sViewsWithIds.put(R.id.rv_bearing, 13);
        sViewsWithIds.put(R.id.ll_bearing_empty, 14);
        sViewsWithIds.put(R.id.bt_confirm_bearing, 15);
    }
    // views
    public final IncludeBaseTitleBarBinding mIncludeBaseTitleBar;

    public SearchBearingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SearchBearingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[15]
                , (YTDEditText) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[12]
                , (View) bindings[2]
        );
        // mapBindings created this child from sIncludes. It is linked to this parent before
        // invalidateAll, because invalidateAll calls into it.
        this.mIncludeBaseTitleBar = (IncludeBaseTitleBarBinding) bindings[1];
        setContainedBinding(this.mIncludeBaseTitleBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the first pass rebind the title bar too.
        mIncludeBaseTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending when either this binding or the included title bar has
        // dirty state.
        if (mIncludeBaseTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the view model variable; the value is only type-checked, not kept
        if (4 == variableId) {
            // A value of the wrong type throws ClassCastException from the cast. A valid value is
            // neither stored nor marks anything dirty.
            YtdSearchBearingViewModel viewModel = (YtdSearchBearingViewModel) variable;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so that both bindings observe with one lifecycle.
        this.mIncludeBaseTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(mIncludeBaseTitleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
