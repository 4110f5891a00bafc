/*
 * Binds the video page: slot 0 is the RelativeLayout root, exposed as container, slot 1 the
 * included title bar, slot 2 the top background and slot 3 the video view. Nothing in the layout
 * is computed from a variable, so executeBindings clears its flags and only runs the title bar's
 * bindings. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * includeBaseTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;

public final class VideoPageBinding extends VideoBaseBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. Entry 0 places the include_base_title_bar binding from the root into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"include_base_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 2);
        sViewsWithIds.put(R.id.ytd_video_view, 3);
    }

    public final IncludeBaseTitleBarBinding includeBaseTitle;

    public VideoPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.tellabex.customui.YTDVideoView) bindings[3]
            );
        this.includeBaseTitle = (IncludeBaseTitleBarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding.
        setContainedBinding(this.includeBaseTitle);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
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
        // A pending include makes this binding pending too.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts id 4 with a BaseViewModel-typed value without storing it; a value of another
        // type throws ClassCastException. Other ids return false.
        if (4 == variableId) {
            BaseViewModel viewModel = (BaseViewModel) variable;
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
        // The include is executed even though this layout has nothing of its own to set.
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
