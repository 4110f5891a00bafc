/*
 * Binds the motor model list screen, whose only data-driven view is a container shown while the
 * view model's loading flag is true. Changing the view model (setVariable id 4), a change to its
 * loading field, or invalidateAll each set a bit and request a rebind. executeBindings copies and
 * clears the bits under the lock, re-reads the loading value and sets the container's visibility.
 * An included title bar is invalidated, given the lifecycle owner and rebound together with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;

public final class MotorModelBinding3 extends MotorModelListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots: 0 is the root, 1 the container, 2 the included title bar, and 3 to 8
    // the id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"include_base_title_bar"}, new int[] {2}, new int[] {R.layout.include_base_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_top_bg, 3);
    sViewsWithIds.put(R.id.rl_search, 4);
    sViewsWithIds.put(R.id.tv_model_input, 5);
    sViewsWithIds.put(R.id.iv_search_order, 6);
    sViewsWithIds.put(R.id.tv_add_model, 7);
    sViewsWithIds.put(R.id.rv_motor_model, 8);
  }

  public final LinearLayout mboundView1;

  public final IncludeBaseTitleBarBinding mboundView21;

  /**
   * Bits: 0x1 loading field changed, 0x2 view model replaced, 0x4 full invalidation. The field
   * starts as all ones so pending work is reported before the first pass.
   */
  public long mDirtyFlags = -1L;

  public MotorModelBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MotorModelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView21 = (IncludeBaseTitleBarBinding) bindings[2];
    setContainedBinding(this.mboundView21);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 is accepted. The cast throws for a value that is not the view model type, and null
    // is stored as is.
    if (4 == variableId) {
      this.viewModel = (YtdMotorModelViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      mboundView21.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks 0x1; any other id leaves the flags unchanged and returns false.
   */
  private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelLoadingValueViewVISIBLEViewGONE = 0;
    ObservableField<Boolean> viewModelLoading = null;
    Boolean viewModelLoadingValue = null;
    YtdMotorModelViewModel viewModel = this.viewModel;

    // Mask 0x7 covers every bit, so any pending change re-reads the whole chain
    // viewModel.loading.get().
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registers local id 0 on the current loading field so that its later changes
                // reach onFieldChange; a null field drops the registration.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.value
                    viewModelLoadingValue = viewModelLoading.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.value)
                boolean viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelLoadingSafeUnbox ? 0x10L : 0x8L;
                }
                // True gives VISIBLE. False, a null value or a null view model gives GONE, so the
                // container takes no layout space. For example, setting loading to true then false
                // shows the container and then removes it.
                viewModelLoadingValueViewVISIBLEViewGONE = viewModelLoadingSafeUnbox
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.mboundView1.setVisibility(viewModelLoadingValueViewVISIBLEViewGONE);
    }
    // Runs after this binding's own views so the title bar's pending changes are flushed in the
    // same pass.
    executeBindingsOn(mboundView21);
  }
}
