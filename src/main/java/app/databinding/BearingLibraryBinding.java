/*
 * Binds the bearing library screen's layout. The constructor maps the root's views into a
 * twelve-slot array, passes nine of them to the superclass, and attaches an included title-bar
 * binding. Calls to invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are
 * all forwarded to that included binding, so the title bar is rebound and observed under the same
 * owner as the screen. No observable fields are tracked here, so a rebind only clears the dirty
 * flags and flushes the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;

public final class BearingLibraryBinding extends AbstractBearingLibraryBinding {
  /**
   * Declares that slot 1 of the bindings array holds the include_base_title_bar layout placed
   * under the root in slot 0; mapBindings uses this to create the nested binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to their slots in the bindings array, here slots 2 to 11; the constructor reads
   * those slots by the same indices.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"include_base_title_bar"}, new int[] {1}, new int[] {R.layout.include_base_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_top_bg, 2);
    sViewsWithIds.put(R.id.ll_search, 3);
    sViewsWithIds.put(R.id.tv_bearing_input, 4);
    sViewsWithIds.put(R.id.iv_search_bearing, 5);
    sViewsWithIds.put(R.id.tv_add_bearing, 6);
    sViewsWithIds.put(R.id.rv_bearing_group, 7);
    sViewsWithIds.put(R.id.srl_bearing, 8);
    sViewsWithIds.put(R.id.rv_bearing, 9);
    sViewsWithIds.put(R.id.ll_bearing_empty, 10);
    sViewsWithIds.put(R.id.bt_confirm_bearing, 11);
  }

  public final IncludeBaseTitleBarBinding mboundView11;

  /**
   * Starts with every bit set so the first check reports pending work; invalidateAll then narrows
   * it to 0x2, the only flag this class sets.
   */
  public long mDirtyFlags = -1L;

  public BearingLibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BearingLibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView11 = (IncludeBaseTitleBarBinding) bindings[1];
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      YtdBearingLibraryViewModel viewModel = (YtdBearingLibraryViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      mboundView11.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(mboundView11);
  }
}
