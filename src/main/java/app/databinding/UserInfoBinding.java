/*
 * Binds the user info screen to YtdUserInfoViewModel. It shows five ObservableField<String> values
 * in text views and attaches the viewModel's save command to a row's click listener. Each field is
 * observed through its own local slot, 0 to 4, and a change in any field sets one dirty bit
 * through onFieldChange, so executeBindings refreshes only the matching text view. setVariable
 * sets bit 0x20 and invalidateAll sets 0x40; both bits are part of every mask, so either one
 * refreshes all views. The included title bar binding is invalidated, checked, given the lifecycle
 * owner and executed with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserInfoBinding extends UserInfoBindingBase  {
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewIdMap;

  static {
    // There are twelve slots: the root at 0, the views kept as fields at 1 to 6, the included
    // title bar binding at 7, and four icons from viewIdMap at 8 to 11 that no field keeps.
    includes = new ViewDataBinding.IncludedLayouts(12);
    includes.setIncludes(0,
        new String[] {"include_base_title_bar"},
        new int[] {7},
        new int[] {R.layout.include_base_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.iv_userinfo_nameRightIcon, 8);
    viewIdMap.put(R.id.iv_userinfo_emailRightIcon, 9);
    viewIdMap.put(R.id.iv_userinfo_companyRightIcon, 10);
    viewIdMap.put(R.id.iv_userinfo_postRightIcon, 11);
  }
  // views
  public final IncludeBaseTitleBarBinding titleBarBinding;
  /**
   * Held here rather than in the base class; it receives the save command's click listener.
   */
  public final RelativeLayout logoutRow;
  // listeners
  public RowClickListener nameClickListener;

  // View Dirty Flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  public UserInfoBinding(DataBindingComponent _bindingComponent,
                               View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, includes, viewIdMap));

  }
  private UserInfoBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (TextView) bindings[5],
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[6],
        (TextView) bindings[2]
        );
    this.titleBarBinding = (IncludeBaseTitleBarBinding) bindings[7];
    setContainedBinding(this.titleBarBinding);
    ((LinearLayout) bindings[0]).setTag(null);
    this.logoutRow = (RelativeLayout) bindings[3];
    this.logoutRow.setTag(null);
    this.postText.setTag(null);
    this.emailText.setTag(null);
    this.companyText.setTag(null);
    this.roleText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only 0x40, which every mask in executeBindings includes, so all fields are re-read
        // and all views rewritten.
        mDirtyFlags = 0x40L;
    }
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
    // Only id 4 is accepted. Its bit 0x20 is also in every mask, so a new viewModel rebinds all
    // five texts and the click listener.
    if (4 == variableId) {
      this.viewModel = (YtdUserInfoViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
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
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 realName, 1
    // mail, 2 userName, 3 company, 4 position. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRealNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelUserNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelCompanyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelPositionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRealNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelRealNameText, int fieldId) {
    // Only fieldId 0, the whole-object change that ObservableField.set reports, marks the text
    // dirty; returning true tells the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMailText(androidx.databinding.ObservableField<java.lang.String> ViewModelMailText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNameText, int fieldId) {
    // Bit 0x4 later refreshes companyText, which is the view that shows userNameText.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCompanyText(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPositionText(androidx.databinding.ObservableField<java.lang.String> ViewModelPositionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and zeroed under the lock, so a field change during this pass sets new
      // bits for a further pass.
      mDirtyFlags = 0;
    }
    command.ActionCallback viewModelSaveCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelRealNameText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserNameText1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMailText = null;
    app.databinding.UserInfoBinding.RowClickListener androidViewViewOnClickCallbackViewModelS = null;
    java.lang.String viewModelUserNameTextGet1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCompanyText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPositionText1 = null;
    java.lang.String viewModelRealNameTextGet1 = null;
    java.lang.String viewModelCompanyTextGet1 = null;
    java.lang.String viewModelMailTextGet1 = null;
    java.lang.String viewModelPositionTextGet = null;
    YtdUserInfoViewModel viewModel = this.viewModel;

    // Any dirty bit causes all six references to be re-read from the viewModel. With no viewModel
    // they stay null, and those null values later reach the registrations and setText calls.
    if ((dirtyFlags & 0x7fL) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSaveCommand = viewModel.saveCommand;
            viewModelRealNameText = viewModel.realNameText;
            viewModelUserNameText1 = viewModel.userNameText;
            viewModelMailText = viewModel.mailText;
            viewModelCompanyText = viewModel.companyText;
            viewModelPositionText1 = viewModel.positionText;
        }


        // Mask 0x61 is the realName bit plus the viewModel and invalidate bits. After
        // realNameText.set(...), dirtyFlags is 0x1 and 0x1 & 0x61 is nonzero, so only this block
        // and the nameText update run; 0x1 & 0x62 and the other masks are zero.
        if ((dirtyFlags & 0x61L) != 0) {
                // Registering on every pass keeps slot 0 observing the realNameText object held by
                // the current viewModel, even after the viewModel is swapped.
                updateRegistration(0, viewModelRealNameText);

                if (viewModelRealNameText != null) {
                    // read viewModel.realNameText.get()
                    viewModelRealNameTextGet1 = viewModelRealNameText.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                updateRegistration(1, viewModelMailText);

                if (viewModelMailText != null) {
                    // read viewModel.mailText.get()
                    viewModelMailTextGet1 = viewModelMailText.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                updateRegistration(3, viewModelCompanyText);

                if (viewModelCompanyText != null) {
                    // read viewModel.companyText.get()
                    viewModelCompanyTextGet1 = viewModelCompanyText.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                updateRegistration(2, viewModelUserNameText1);

                if (viewModelUserNameText1 != null) {
                    // read viewModel.userNameText.get()
                    viewModelUserNameTextGet1 = viewModelUserNameText1.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                updateRegistration(4, viewModelPositionText1);

                if (viewModelPositionText1 != null) {
                    // read viewModel.positionText.get()
                    viewModelPositionTextGet = viewModelPositionText1.get();
                }
        }
        // The save command depends on no field bit, only on 0x20 or 0x40; the listener object is
        // reused with its value replaced.
        if ((dirtyFlags & 0x60L) != 0) {
            if (viewModelSaveCommand != null) {
                if (nameClickListener == null) {
                    nameClickListener = new RowClickListener();
                }
                nameClickListener.value = viewModelSaveCommand;
                androidViewViewOnClickCallbackViewModelS = nameClickListener;
            }
        }
    }
    // Position goes to roleText, mail to emailText, user name to companyText and company to
    // postText, each guarded by the same mask that was used to read it.
    if ((dirtyFlags & 0x70L) != 0) {

        TextViewBindingAdapter.setText(this.roleText, viewModelPositionTextGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.emailText, viewModelMailTextGet1);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.companyText, viewModelUserNameTextGet1);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.postText, viewModelCompanyTextGet1);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // With no save command this sets a null listener, which removes any earlier listener from
        // the row.
        this.logoutRow.setOnClickListener(androidViewViewOnClickCallbackViewModelS);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, viewModelRealNameTextGet1);
    }
    // The included title bar runs its own pending bindings after this binding's views have been
    // updated.
    executeBindingsOn(titleBarBinding);
  }
    // Listener Stub Implementations
  public static final class RowClickListener implements android.view.View.OnClickListener{
    public command.ActionCallback value;
    @Override
    public final void onClick(android.view.View arg0) {
      // value is assigned before the listener is attached, so a click runs execute() on the
      // current save command.
      this.value.execute(); 
    }
  }
}
