/*
 * Binds the system permissions screen: four rows each get a click listener that runs one
 * ActionCallback from the view model, and an included title bar is driven alongside. setVariable
 * id 4 stores the view model and marks bit 0x1. executeBindings then reads the view model's
 * storage, camera, notification and other commands, wraps each non-null one in a cached listener,
 * and assigns them to rows 1, 2, 3 and 4. No observable fields are registered, so only replacing
 * the view model or calling invalidateAll causes a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdSystemPermissionsViewModel;

import command.ActionCallback;

public final class PermissionsBinding2 extends SystemPermissionsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are ten slots: 0 is the root, 1 to 4 the clickable rows, 5 the included title bar, and
    // 6 to 9 the icon views mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"include_base_title_bar"}, new int[] {5}, new int[] {R.layout.include_base_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_permissions_albumRightIcon, 6);
    sViewsWithIds.put(R.id.iv_permissions_phoneRightIcon, 7);
    sViewsWithIds.put(R.id.iv_permissions_notify, 8);
    sViewsWithIds.put(R.id.iv_permissions_otherRightIcon, 9);
  }

  /**
   * Title bar binding taken from slot 5; every lifecycle and rebind call here is also forwarded to
   * it.
   */
  public final IncludeBaseTitleBarBinding mboundView11;

  public final android.widget.RelativeLayout mboundView1;

  public final android.widget.RelativeLayout mboundView2;

  public final android.widget.RelativeLayout mboundView3;

  public final android.widget.RelativeLayout mboundView4;

  /**
   * Listener objects are created on first need and then kept. Each rebind only swaps the callback
   * they hold, so a row's listener object stays the same across view model changes.
   */
  public FirstClickListener mCallbackAndroidViewViewOnClickListener;
  public SecondClickListener mCallbackViewOnClickListener1;
  public FourthClickListener mCallbackViewOnClickListener3;
  public ThirdClickListener mCallbackViewOnClickListener2;

  /**
   * Bits: 0x1 view model replaced, 0x2 full invalidation. The field starts as all ones so the
   * first hasPendingBindings call returns true.
   */
  public long mDirtyFlags = -1L;

  public PermissionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PermissionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView11 = (IncludeBaseTitleBarBinding) bindings[5];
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
      this.viewModel = (YtdSystemPermissionsViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      // The rebind is requested after the bit is marked, so the later executeBindings pass sees
      // the new view model.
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
      mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    YtdSystemPermissionsViewModel viewModel = this.viewModel;
    android.view.View.OnClickListener viewModelSwitchMotorsClickAndroidViewViewOnClickListenerV = null;
    android.view.View.OnClickListener viewModelSwitchMotorsLongClickAndroidViewViewOnClickListenerV = null;
    android.view.View.OnClickListener viewModelOtherClickAndroidViewViewOnClickListenerV = null;
    ActionCallback viewModelSwitchMotorsClick = null;
    ActionCallback viewModelSwitchMotorsLongClick = null;
    ActionCallback viewModelOtherClick = null;
    android.view.View.OnClickListener viewModelSwitchOrderClickAndroidViewViewOnClickListenerV = null;
    ActionCallback viewModelSwitchOrderClick = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // Whatever the local names say, the fields read are storageCommand (row 1),
                // cameraCommand (row 2), notificationCommand (row 3) and otherCommand (row 4), as
                // the assignments below show.
                if (viewModel != null) {
                    // read viewModel.switchOrderClick
                    viewModelSwitchOrderClick = viewModel.storageCommand;
                    // read viewModel.switchMotorsClick
                    viewModelSwitchMotorsClick = viewModel.cameraCommand;
                    // read viewModel.otherClick
                    viewModelOtherClick = viewModel.otherCommand;
                    // read viewModel.switchMotorsLongClick
                    viewModelSwitchMotorsLongClick = viewModel.notificationCommand;
                }


                        // A null command leaves its listener variable null, so that row's click
                        // listener is cleared below. The cached listener keeps its old callback
                        // but is no longer attached to that row.
                        if (viewModelSwitchMotorsClick != null) {
                            if (mCallbackViewOnClickListener1 == null) {
                                mCallbackViewOnClickListener1 = new SecondClickListener();
                            }
                            mCallbackViewOnClickListener1.value = viewModelSwitchMotorsClick;
                            viewModelSwitchMotorsClickAndroidViewViewOnClickListenerV = mCallbackViewOnClickListener1;
                        }


                        // Row 3 uses FourthClickListener and row 4 uses ThirdClickListener. The
                        // four classes behave the same; only the field each one is cached in
                        // differs.
                        if (viewModelSwitchMotorsLongClick != null) {
                            if (mCallbackViewOnClickListener3 == null) {
                                mCallbackViewOnClickListener3 = new FourthClickListener();
                            }
                            mCallbackViewOnClickListener3.value = viewModelSwitchMotorsLongClick;
                            viewModelSwitchMotorsLongClickAndroidViewViewOnClickListenerV = mCallbackViewOnClickListener3;
                        }


                        if (viewModelOtherClick != null) {
                            if (mCallbackViewOnClickListener2 == null) {
                                mCallbackViewOnClickListener2 = new ThirdClickListener();
                            }
                            mCallbackViewOnClickListener2.value = viewModelOtherClick;
                            viewModelOtherClickAndroidViewViewOnClickListenerV = mCallbackViewOnClickListener2;
                        }


                        if (viewModelSwitchOrderClick != null) {
                            if (mCallbackAndroidViewViewOnClickListener == null) {
                                mCallbackAndroidViewViewOnClickListener = new FirstClickListener();
                            }
                            mCallbackAndroidViewViewOnClickListener.value = viewModelSwitchOrderClick;
                            viewModelSwitchOrderClickAndroidViewViewOnClickListenerV = mCallbackAndroidViewViewOnClickListener;
                        }
    }
    // Mask 0x3 matches both bits, so a new view model or an invalidation rebinds all four rows at
    // once.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setOnClickListener(viewModelSwitchOrderClickAndroidViewViewOnClickListenerV);
        this.mboundView2.setOnClickListener(viewModelSwitchMotorsClickAndroidViewViewOnClickListenerV);
        this.mboundView3.setOnClickListener(viewModelSwitchMotorsLongClickAndroidViewViewOnClickListenerV);
        this.mboundView4.setOnClickListener(viewModelOtherClickAndroidViewViewOnClickListenerV);
    }
    // Flushes the title bar's own pending bindings within this pass.
    executeBindingsOn(mboundView11);
  }
  /**
   * Forwards a click to its callback. value must be set before the listener is attached, which
   * executeBindings ensures by assigning it only a non-null command.
   */
  public static final class FirstClickListener implements android.view.View.OnClickListener{
      public ActionCallback value;
      @Override
      public final void onClick(android.view.View arg0) {
          value.invoke();
      }
  }
  /**
   * Same forwarding as FirstClickListener, cached for row 2.
   */
  public static final class SecondClickListener implements android.view.View.OnClickListener{
      public ActionCallback value;
      @Override
      public final void onClick(android.view.View arg0) {
          value.invoke();
      }
  }
  /**
   * Same forwarding, cached for row 4.
   */
  public static final class ThirdClickListener implements android.view.View.OnClickListener{
      public ActionCallback value;
      @Override
      public final void onClick(android.view.View arg0) {
          value.invoke();
      }
  }
  /**
   * Same forwarding, cached for row 3.
   */
  public static final class FourthClickListener implements android.view.View.OnClickListener{
      public ActionCallback value;
      @Override
      public final void onClick(android.view.View arg0) {
          value.invoke();
      }
  }
}
