/*
 * Binds a list item layout whose root is a LinearLayout to a clear icon and a model name text, and
 * resolves both through viewIdMap in the constructor. executeBindings only clears mDirtyFlags, so
 * the binding just tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;

public final class ModelItemBinding extends ModelItemBindingBase  {

  // View Dirty Flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ModelItemBinding(DataBindingComponent _bindingComponent,
                               View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewIdMap));

  }
  public static final SparseIntArray viewIdMap;
  static {
    // Slot 0 is the root container; tv_model_name fills slot 1 and iv_clear fills slot 2 of the
    // three-slot array.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_model_name, 1);
    viewIdMap.put(R.id.iv_clear, 2);
  }
  private ModelItemBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (ImageView) bindings[2],
        (LinearLayout) bindings[0],
        (TextView) bindings[1]);
    this.containerLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the single bit 0x1 is used here, since there is no variable bit to keep separate
        // from a full invalidation.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
