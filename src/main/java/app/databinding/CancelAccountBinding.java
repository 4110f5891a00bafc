/*
 * Binds a cancel-account screen to YtdCancelAccountViewModel by wiring three of its ActionCallback
 * fields to click listeners on the submit button, back icon and title text. setVariable stores the
 * model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads and clears those
 * bits under the lock before it touches any view. An included title bar binding is kept in step:
 * it is invalidated, asked for pending work, given the lifecycle owner and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.login.YtdCancelAccountViewModel;

public final class CancelAccountBinding extends CancelAccountBindingBase  {
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewIdMap;

  static {
    // There are eight slots in all. The include at root slot 0 puts the title bar's binding at
    // slot 4, and slots 5 to 7 come from viewIdMap, which leaves 1 to 3 for the button, icon and
    // title views.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(0,
        new String[] {"include_base_title_bar"},
        new int[] {4},
        new int[] {R.layout.include_base_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.v_top_bg, 5);
    viewIdMap.put(R.id.iv_warn_logo, 6);
    viewIdMap.put(R.id.textView6, 7);
  }
  // views
  public final IncludeBaseTitleBarBinding titleBarBinding;
  // listeners
  public PrimaryClickListener primaryListener;
  public SecondaryClickListener logoutListener;
  public TertiaryClickListener secondaryListener;

  // View Dirty Flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  public CancelAccountBinding(DataBindingComponent _bindingComponent,
                               View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includes, viewIdMap));

  }
  private CancelAccountBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (Button) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (View) bindings[5]
        );
    this.submitButton.setTag(null);
    this.backIcon.setTag(null);
    this.titleBarBinding = (IncludeBaseTitleBarBinding) bindings[4];
    setContainedBinding(this.titleBarBinding);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included title bar is invalidated as well, so a full rebind of this screen also redraws
    // it.
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar counts as pending for this binding too.
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted; any other id returns false and leaves the binding
    // untouched.
    if (4 == variableId) {
      this.viewModel = (YtdCancelAccountViewModel) variable;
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
      // The flags are copied and cleared under the lock, so a setVariable() that arrives during
      // this pass sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    command.ActionCallback viewModelConfirmCodeAction = null;
    command.ActionCallback viewModelReasonAction = null;
    YtdCancelAccountViewModel viewModel = this.viewModel;
    PrimaryClickListener androidViewViewOnClickCallbackViewModelD = null;
    app.databinding.CancelAccountBinding.TertiaryClickListener androidViewViewOnClickCallbackViewModelS = null;
    app.databinding.CancelAccountBinding.SecondaryClickListener androidViewViewOnClickCallbackViewModelR = null;
    command.ActionCallback viewModelPasswordAction = null;

    // Mask 0x3 covers both the viewModel bit and the invalidate bit. For example, after
    // setVariable() dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and all three click listeners are
    // rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelConfirmCodeAction = viewModel.confirmCode;
            viewModelReasonAction = viewModel.reason;
            viewModelPasswordAction = viewModel.password;
        }
    // Each listener object is created once and then reused, with only its value replaced. When an
    // action is null, or the viewModel itself is null, the matching local stays null.
    if (viewModelConfirmCodeAction != null) {
        if (primaryListener == null) {
            primaryListener = new PrimaryClickListener();
        }
        primaryListener.value = viewModelConfirmCodeAction;
        androidViewViewOnClickCallbackViewModelD = primaryListener;
    }
    if (viewModelReasonAction != null) {
        if (logoutListener == null) {
            logoutListener = new SecondaryClickListener();
        }
        logoutListener.value = viewModelReasonAction;
        androidViewViewOnClickCallbackViewModelR = logoutListener;
    }
    if (viewModelPasswordAction != null) {
        if (secondaryListener == null) {
            secondaryListener = new TertiaryClickListener();
        }
        secondaryListener.value = viewModelPasswordAction;
        androidViewViewOnClickCallbackViewModelS = secondaryListener;
    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The reason action goes to the submit button, the password action to the back icon and
        // the confirm-code action to the title text; a null local clears that view's click
        // listener.
        this.submitButton.setOnClickListener(androidViewViewOnClickCallbackViewModelR);
        this.backIcon.setOnClickListener(androidViewViewOnClickCallbackViewModelS);
        this.titleText.setOnClickListener(androidViewViewOnClickCallbackViewModelD);
    }
    executeBindingsOn(titleBarBinding);
  }
    // Listener Stub Implementations
  public static final class SecondaryClickListener implements android.view.View.OnClickListener{
    public command.ActionCallback value;
    @Override
    public final void onClick(android.view.View arg0) {
      // Unlike the other two listeners, this one calls call() rather than execute() on its action;
      // executeBindings assigns a non-null value before attaching it.
      this.value.call(); 
    }
  }
  public static final class PrimaryClickListener implements android.view.View.OnClickListener{
    public command.ActionCallback value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.execute(); 
    }
  }
  public static final class TertiaryClickListener implements android.view.View.OnClickListener{
    public command.ActionCallback value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.execute(); 
    }
  }
}
