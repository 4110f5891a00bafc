/*
 * Binds the order list screen to YtdProfileOrderViewModel, attaching its refresh command and
 * loading-state ActionCallback fields as click listeners on the action text and back icon. The tab
 * bar, refresh layout, order RecyclerView and empty-state layout are only passed to the base
 * constructor. setVariable marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings
 * consumes both before it sets the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

public final class OrderListBinding extends OrderListBindingBase  {

  // listeners
  public PrimaryClickListener primaryListener;
  public SecondaryClickListener secondaryListener;

  // View Dirty Flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  public OrderListBinding(DataBindingComponent _bindingComponent,
                               View _root) {
    // There are nine slots: the root at 0, two clickable views at 1 and 2, and slots 3 to 8 from
    // viewIdMap. Slot 4 is counted but passed to no constructor.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, viewIdMap));

  }
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.v_top_bg, 3);
    viewIdMap.put(R.id.tv_title_diagnose, 4);
    viewIdMap.put(R.id.tab_order_type, 5);
    viewIdMap.put(R.id.srl_order, 6);
    viewIdMap.put(R.id.rv_orders, 7);
    viewIdMap.put(R.id.ll_order_empty, 8);
  }
  private OrderListBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (TextView) bindings[2],
        (ImageView) bindings[1],
        (LinearLayout) bindings[8],
        (RecyclerView) bindings[7],
        (SmartRefreshLayout) bindings[6],
        (TabLayout) bindings[5],
        (RelativeLayout) bindings[3]);
    this.actionText.setTag(null);
    this.backIcon.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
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
    // Any id other than 4 returns false and changes nothing.
    if (4 == variableId) {
      this.viewModel = (YtdProfileOrderViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and then cleared under the lock, bits set while views are
      // being updated trigger a later pass rather than disappearing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    command.ActionCallback viewModelRefreshCommand = null;
    YtdProfileOrderViewModel viewModel = this.viewModel;
    app.databinding.OrderListBinding.SecondaryClickListener androidViewViewOnClickCallbackViewModelN = null;
    command.ActionCallback viewModelLoadingState = null;
    PrimaryClickListener androidViewViewOnClickCallbackViewModelN1 = null;

    // Either bit triggers the same work. After construction dirtyFlags is 0x2, 0x2 & 0x3 is
    // nonzero, so both fields are read from the viewModel, or stay null when there is no
    // viewModel.
    if ((dirtyFlags & 0x3L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelRefreshCommand = viewModel.refreshCommand;
            viewModelLoadingState = viewModel.loadingState;
        }
    // Each listener object is built the first time it is needed and reused afterwards; only its
    // value is swapped to the current action.
    if (viewModelLoadingState != null) {
        if (secondaryListener == null) {
            secondaryListener = new SecondaryClickListener();
        }
        secondaryListener.value = viewModelLoadingState;
        androidViewViewOnClickCallbackViewModelN = secondaryListener;
    }
    if (viewModelRefreshCommand != null) {
        if (primaryListener == null) {
            primaryListener = new PrimaryClickListener();
        }
        primaryListener.value = viewModelRefreshCommand;
        androidViewViewOnClickCallbackViewModelN1 = primaryListener;
    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null local removes the click listener, so a missing refresh command or loading state
        // leaves that view with no click listener from this binding.
        this.actionText.setOnClickListener(androidViewViewOnClickCallbackViewModelN1);
        this.backIcon.setOnClickListener(androidViewViewOnClickCallbackViewModelN);
    }
  }
    // Listener Stub Implementations
  public static final class SecondaryClickListener implements android.view.View.OnClickListener{
    public command.ActionCallback value;
    @Override
    public final void onClick(android.view.View arg0) {
      // Both stubs call execute() on their action; value is non-null whenever executeBindings has
      // attached the listener.
      this.value.execute(); 
    }
  }
  public static final class PrimaryClickListener implements android.view.View.OnClickListener{
    public command.ActionCallback value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.execute(); 
    }
  }
}
