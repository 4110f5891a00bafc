/*
 * Connects a layout whose root is a ScrollView to a benefit board view and a RecyclerView, and
 * passes both to BenefitBoardBindingBase as fields. The constructor resolves the view slots once,
 * through mapBindings and viewIdMap. After that the binding only tracks whether a rebind is
 * pending, because executeBindings does nothing but clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDBenefitBoard;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdExperiencePackageViewModel;

public final class BenefitBoardBinding extends BenefitBoardBindingBase  {

  // View Dirty Flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  public BenefitBoardBinding(DataBindingComponent _bindingComponent,
                               View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewIdMap));

  }
  public static final SparseIntArray viewIdMap;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the id mapped to
    // 1 becomes experienceList and the id mapped to 2 becomes benefitBoard.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rv_experience_package, 1);
    viewIdMap.put(R.id.benefit_board, 2);
  }
  private BenefitBoardBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (YTDBenefitBoard) bindings[2],
        (RecyclerView) bindings[1]);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (4 == variableId) {
      YtdExperiencePackageViewModel viewModel = (YtdExperiencePackageViewModel) variable;
    }
    else {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
