/*
 * Binds a YtdRegisterViewModel to the registration screen: eight click listeners forward taps to
 * the view model's ActionCallback commands, and seven ObservableFields drive the styling,
 * visibility, enabled state and text of the views. Setting the view model or invalidating sets
 * bits in mDirtyFlags, and each observed field change arrives through onFieldChange, which sets
 * that field's own bit; all of these lead to executeBindings. That method takes and clears the
 * flags under the lock and recomputes only the groups whose mask matches. It re-registers the
 * fields it reads, then writes the results to the views under the same masks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;

import command.ActionCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class RegisterBinding extends BaseRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding tag to slots 15 to 25 of the array mapBindings
     * builds; slots 0 to 14 come from tags in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewIdIndexMap = new SparseIntArray();

    static {
        sViewIdIndexMap.put(R.id.ll_close, 15);
        sViewIdIndexMap.put(R.id.fl_title, 16);
        sViewIdIndexMap.put(R.id.et_user_name, 17);
        sViewIdIndexMap.put(R.id.ll_phone, 18);
        sViewIdIndexMap.put(R.id.et_phone, 19);
        sViewIdIndexMap.put(R.id.ll_phone_code, 20);
        sViewIdIndexMap.put(R.id.et_phone_code, 21);
        sViewIdIndexMap.put(R.id.et_password, 22);
        sViewIdIndexMap.put(R.id.ll_check_button, 23);
        sViewIdIndexMap.put(R.id.textView6, 24);
        sViewIdIndexMap.put(R.id.textView7, 25);
    }

    /**
     * There is one reusable listener per callback. executeBindings creates each one on first use
     * and afterwards only swaps its value, e.g. mHandlerE holds togglePasswordCommand and
     * mHandlerF holds closeCommand.
     */
    public ClickHandlerB2 mHandlerF;

    /**
     * Reused listener for privacyPolicyCommand, attached to eyeButton.
     */
    public ClickHandlerB1 mHandlerG;

    /**
     * Reused listener for registerCommand, attached to RegisterButton.
     */
    public ClickHandlerB6 mHandlerH;

    /**
     * Reused listener for signInCommand, attached to mBoundView14.
     */
    public ClickHandlerB5 mHandlerA;

    /**
     * Reused listener for userAgreementCommand, attached to passwordEyeIcon.
     */
    public ClickHandlerB4 mHandlerB;

    /**
     * Reused listener for agreeCommand, attached to agreeIcon.
     */
    public ClickHandlerA2 mHandlerC;

    /**
     * Reused listener for sendCodeCommand, attached to registerText.
     */
    public ClickHandlerB3 mHandlerD;

    public ClickHandlerA1 mHandlerE;

    /**
     * Bits 0x1 to 0x40 are the seven observed fields in their registration order, from 0x1
     * confirmVisible to 0x40 submitEnabled. 0x80 marks a new view model and 0x100 a full
     * invalidation. Every group mask in executeBindings contains 0x180, so either of these last
     * two redoes every group.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views kept only by this class come from slots 1, 14, 2, 3 and 6. The superclass gets the
     * remaining tagged slots plus the id-mapped slots 15, 17, 19, 21 and 22.
     */
    public final ImageView mProfileBackButton0;
    public final TextView mBoundView14;

    public final TextView phoneHint;
    public final LinearLayout phoneLl;
    public final TextView registerText;

    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 26-slot view array: slot 0 is the root RelativeLayout, 1 to 14 are tagged views
        // and 15 to 25 are the id-mapped views listed in sViewIdIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewIdIndexMap));
    }
    /**
     * Each slot is cast to a fixed view type, so a layout whose slot holds a different view class
     * fails here with a ClassCastException.
     */
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.tellabex.customui.YTDEditText) bindings[22]
            , (com.tellabex.customui.YTDEditText) bindings[19]
            , (com.tellabex.customui.YTDEditText) bindings[21]
            , (com.tellabex.customui.YTDEditText) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.RegisterButton.setTag(null);
        this.agreeIcon.setTag(null);
        this.backButton.setTag(null);
        this.codeLinearLayout.setTag(null);
        this.errorContainer.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mProfileBackButton0 = (android.widget.ImageView) bindings[1];
        this.mProfileBackButton0.setTag(null);
        this.mBoundView14 = (android.widget.TextView) bindings[14];
        this.mBoundView14.setTag(null);
        this.phoneHint = (android.widget.TextView) bindings[2];
        this.phoneHint.setTag(null);
        this.phoneLl = (android.widget.LinearLayout) bindings[3];
        this.phoneLl.setTag(null);
        this.registerText = (android.widget.TextView) bindings[6];
        this.registerText.setTag(null);
        this.hintText.setTag(null);
        this.eyeButton.setTag(null);
        this.codeText.setTag(null);
        this.passwordEyeIcon.setTag(null);
        this.setRootTag(root);
        // Must follow every view assignment, because it schedules the first executeBindings, which
        // touches all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask tested by executeBindings, so the next pass rereads
                // all eight commands and all seven fields and rewrites every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts to ask, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the view model variable
        if (4 == variableId) {
            // A null view model is accepted. The next pass then detaches every listener,
            // unregisters every field and applies each false or null branch.
            this.mViewModel = (YtdRegisterViewModel) variable;
            synchronized(this) {
                // 0x80 is in the 0x180 listener mask and in every field mask, so commands and
                // fields are all read again from the new object.
                mDirtyFlags |= 0x80L;
            }
            // Tells observers of this binding that its view model property changed.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId must match the id given to updateRegistration in executeBindings: 0
     * confirmVisible, 1 codeError, 2 agreeEnabled, 3 codeEnabled, 4 agreeChecked, 5 errorText,
     * 6 submitEnabled. Changing one side without the other makes changes mark the wrong views.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAgreeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAgreeChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeViewModelConfirmVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelConfirmVisible, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Returning true makes
        // ViewDataBinding request a rebind, and the 0x1 bit limits that pass to RegisterButton's
        // background and text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCodeError, int fieldId) {
        // Same pattern: bit 0x2 limits the rebind to registerText's enabled state, background and
        // text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreeEnabled, int fieldId) {
        // Bit 0x4 limits the rebind to the visibility of phoneHint and phoneLl.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCodeEnabled, int fieldId) {
        // Bit 0x8 limits the rebind to codeLinearLayout's background and codeText's color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreeChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreeChecked, int fieldId) {
        // Bit 0x10 limits the rebind to agreeIcon's image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        // Bit 0x20 limits the rebind to registerText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Bit 0x40 limits the rebind to errorContainer's background and hintText's color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a field change that arrives mid-pass sets
            // a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every result starts at a default such as null or 0. A default never reaches a view
        // unless its group ran, because each apply block below uses exactly the mask of its
        // compute block; keep the two masks equal when editing.
        java.lang.String viewModelErrorTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreeEnabled = null;
        android.graphics.drawable.Drawable RegisterButtonAndroidDrawableBgRadius10BluishVioletViewRegisterButtonAndroidDrawableBgRadius10BgGrey30 = null;
        android.graphics.drawable.Drawable registerTextAndroidDrawableBgRadius10BluishVioletRegisterTextAndroidDrawableBgRadius10BgGrey30 = null;
        boolean viewModelConfirmVisibleGet = false;
        boolean viewModelCodeErrorGet = false;
        boolean viewModelCodeEnabledGet = false;
        int ViewModelConfirmVisibleViewRegisterButtonAndroidColorWhiteViewRegisterButtonAndroidColorFolderEdit = 0;
        android.graphics.drawable.Drawable codeLinearLayoutAndroidDrawableBgRadius10StrokeOneRedCodeLinearLayoutAndroidDrawableBgRadius10StrokeOneBluishViolet = null;
        int codeTextViewAndroidColorInputErrorCodeTextViewComEmltdoctorToolsRColorBlack97 = 0;
        boolean viewModelAgreeCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelConfirmVisible = null;
        int registerTextViewAndroidColorWhiteRegisterTextViewAndroidColorFolderEdit = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCodeError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCodeEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGet = false;
        android.graphics.drawable.Drawable errorContainerAndroidDrawableBgRadius10StrokeOneRedErrorContainerAndroidDrawableBgRadius10StrokeOneBluishViolet = null;
        int hintTextViewAndroidColorInputErrorHintTextViewComEmltdoctorToolsRColorBlack97 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreeChecked = null;
        boolean viewModelAgreeEnabledGet = false;
        android.graphics.drawable.Drawable viewModelViewPasswordVisibilityScaleInViewModelViewPasswordVisibiltyOut = null;
        int phoneHintViewVISIBLEViewGONE = 0;
        int phoneLlViewGONEViewVISIBLE = 0;
        ActionCallback viewModelTogglePasswordCommand = null;
        ActionCallback viewModelSendCodeCommand = null;
        ActionCallback viewModelAgreeCommand = null;
        ActionCallback viewModelPrivacyPolicyCommand = null;
        ActionCallback viewModelUserAgreementCommand = null;
        ActionCallback viewModelSignInCommand = null;
        ActionCallback viewModelRegisterCommand = null;
        ActionCallback viewModelCloseCommand = null;
        ClickHandlerA1 viewModelTogglePasswordCommandOnClick = null;
        ClickHandlerB3 viewModelSendCodeCommandOnClick = null;
        ClickHandlerA2 viewModelAgreeCommandOnClick = null;
        ClickHandlerB1 viewModelPrivacyPolicyCommandOnClick = null;
        ClickHandlerB4 viewModelUserAgreementCommandOnClick = null;
        ClickHandlerB5 viewModelSignInCommandOnClick = null;
        ClickHandlerB6 viewModelRegisterCommandOnClick = null;
        ClickHandlerB2 viewModelCloseCommandOnClick = null;

        // Read once into a local so the whole pass works on one view model even if setVariable
        // runs meanwhile.
        com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel viewModel = mViewModel;

        // First of two blocks under the same 0x1ff mask, which covers all nine dirty bits. This
        // one prepares the listeners, and the next computes the field-driven values.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Commands are plain fields, not observed, so they are reread only when 0x80 or 0x100
            // is set. Replacing a command on the same view model needs setVariable or
            // invalidateAll before taps reach the new one.
            if ((dirtyFlags & 0x180L) != 0) {

                // With no view model every command stays null, so no handler is prepared and the
                // views below lose their listeners.
                if (viewModel != null) {
                    // read viewModel.togglePasswordCommand
                    viewModelTogglePasswordCommand = viewModel.togglePasswordCommand;
                    // read viewModel.sendCodeCommand
                    viewModelSendCodeCommand = viewModel.sendCodeCommand;
                    // read viewModel.agreeCommand
                    viewModelAgreeCommand = viewModel.agreeCommand;
                    // read viewModel.privacyPolicyCommand
                    viewModelPrivacyPolicyCommand = viewModel.privacyPolicyCommand;
                    // read viewModel.userAgreementCommand
                    viewModelUserAgreementCommand = viewModel.userAgreementCommand;
                    // read viewModel.signInCommand
                    viewModelSignInCommand = viewModel.signInCommand;
                    // read viewModel.registerCommand
                    viewModelRegisterCommand = viewModel.registerCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                }

                // handlers are created once and reused, only their callback changes
                if (viewModelTogglePasswordCommand != null) {
                    viewModelTogglePasswordCommandOnClick = mHandlerE;
                    if (viewModelTogglePasswordCommandOnClick == null) {
                        viewModelTogglePasswordCommandOnClick = new ClickHandlerA1();
                        mHandlerE = viewModelTogglePasswordCommandOnClick;
                    }
                    viewModelTogglePasswordCommandOnClick.value = viewModelTogglePasswordCommand;
                }
                if (viewModelSendCodeCommand != null) {
                    viewModelSendCodeCommandOnClick = mHandlerD;
                    if (viewModelSendCodeCommandOnClick == null) {
                        viewModelSendCodeCommandOnClick = new ClickHandlerB3();
                        mHandlerD = viewModelSendCodeCommandOnClick;
                    }
                    viewModelSendCodeCommandOnClick.value = viewModelSendCodeCommand;
                }
                if (viewModelAgreeCommand != null) {
                    viewModelAgreeCommandOnClick = mHandlerC;
                    if (viewModelAgreeCommandOnClick == null) {
                        viewModelAgreeCommandOnClick = new ClickHandlerA2();
                        mHandlerC = viewModelAgreeCommandOnClick;
                    }
                    viewModelAgreeCommandOnClick.value = viewModelAgreeCommand;
                }
                if (viewModelPrivacyPolicyCommand != null) {
                    viewModelPrivacyPolicyCommandOnClick = mHandlerG;
                    if (viewModelPrivacyPolicyCommandOnClick == null) {
                        viewModelPrivacyPolicyCommandOnClick = new ClickHandlerB1();
                        mHandlerG = viewModelPrivacyPolicyCommandOnClick;
                    }
                    viewModelPrivacyPolicyCommandOnClick.value = viewModelPrivacyPolicyCommand;
                }
                if (viewModelUserAgreementCommand != null) {
                    viewModelUserAgreementCommandOnClick = mHandlerB;
                    if (viewModelUserAgreementCommandOnClick == null) {
                        viewModelUserAgreementCommandOnClick = new ClickHandlerB4();
                        mHandlerB = viewModelUserAgreementCommandOnClick;
                    }
                    viewModelUserAgreementCommandOnClick.value = viewModelUserAgreementCommand;
                }
                if (viewModelSignInCommand != null) {
                    viewModelSignInCommandOnClick = mHandlerA;
                    if (viewModelSignInCommandOnClick == null) {
                        viewModelSignInCommandOnClick = new ClickHandlerB5();
                        mHandlerA = viewModelSignInCommandOnClick;
                    }
                    viewModelSignInCommandOnClick.value = viewModelSignInCommand;
                }
                if (viewModelRegisterCommand != null) {
                    viewModelRegisterCommandOnClick = mHandlerH;
                    if (viewModelRegisterCommandOnClick == null) {
                        viewModelRegisterCommandOnClick = new ClickHandlerB6();
                        mHandlerH = viewModelRegisterCommandOnClick;
                    }
                    viewModelRegisterCommandOnClick.value = viewModelRegisterCommand;
                }
                if (viewModelCloseCommand != null) {
                    viewModelCloseCommandOnClick = mHandlerF;
                    if (viewModelCloseCommandOnClick == null) {
                        viewModelCloseCommandOnClick = new ClickHandlerB2();
                        mHandlerF = viewModelCloseCommandOnClick;
                    }
                    viewModelCloseCommandOnClick.value = viewModelCloseCommand;
                }
            }
        }
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is the confirmVisible bit 0x1 plus 0x80 and 0x100. The other groups follow the
            // same pattern: 0x182 codeError, 0x184 agreeEnabled, 0x188 codeEnabled, 0x190
            // agreeChecked, 0x1a0 errorText, 0x1c0 submitEnabled.
            if ((dirtyFlags & 0x181L) != 0) {

                    // safeUnbox below turns a null field or a null value into false. With no view
                    // model, for example, RegisterButton gets the folder_edit text color and the
                    // grey30 background.
                    if (viewModel != null) {
                        // read viewModel.confirmVisible
                        viewModelConfirmVisible = viewModel.confirmVisible;
                    }
                    // Registers the field under local id 0 so its changes reach case 0 of
                    // onFieldChange. A field from a new view model replaces the old registration,
                    // and null simply removes it.
                    updateRegistration(0, viewModelConfirmVisible);


                    // read viewModel.confirmVisible.get()
                    viewModelConfirmVisibleGet = ViewDataBinding.safeUnbox(viewModelConfirmVisible != null ? viewModelConfirmVisible.get() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelConfirmVisibleGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.confirmVisible.get() ? @color/white : @color/folder_edit
                    ViewModelConfirmVisibleViewRegisterButtonAndroidColorWhiteViewRegisterButtonAndroidColorFolderEdit = viewModelConfirmVisibleGet ? getColorFromResource(RegisterButton, com.tellabex.tools.R.color.white) : getColorFromResource(RegisterButton, R.color.folder_edit);

                    // read viewModel.confirmVisible.get() ? @drawable/bg_radius_10_bluish_violet : @drawable/bg_radius_10_bg_grey30
                    RegisterButtonAndroidDrawableBgRadius10BluishVioletViewRegisterButtonAndroidDrawableBgRadius10BgGrey30 = viewModelConfirmVisibleGet ?
                        AppCompatResources.getDrawable(RegisterButton.getContext(), R.drawable.bg_radius_10_bluish_violet)
                        : AppCompatResources.getDrawable(RegisterButton.getContext(), R.drawable.bg_radius_10_bg_grey30);

            }
            // When codeError is true, registerText is enabled with white text on the bluish-violet
            // background. When it is false or null, registerText is disabled with folder_edit text
            // on grey30.
            if ((dirtyFlags & 0x182L) != 0) {
                      if (viewModel != null) {
                            // read viewModel.codeError
                            viewModelCodeError = viewModel.codeError;
                      }
                      // Local id 1 must stay in step with case 1 of onFieldChange.
                      updateRegistration(1, viewModelCodeError);


                      // read viewModel.codeError.get()
                      viewModelCodeErrorGet = ViewDataBinding.safeUnbox(viewModelCodeError != null ? viewModelCodeError.get() : null);
                      if((dirtyFlags & 0x182L) != 0) {
                           if(viewModelCodeErrorGet) {
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x10000000L;
                           }
                           else {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x8000000L;
                           }
                      }


                      // read viewModel.codeError.get() ? @color/white : @color/folder_edit
                      registerTextViewAndroidColorWhiteRegisterTextViewAndroidColorFolderEdit = viewModelCodeErrorGet ? getColorFromResource(registerText, com.tellabex.tools.R.color.white) : getColorFromResource(registerText, R.color.folder_edit);

                      // read viewModel.codeError.get() ? @drawable/bg_radius_10_bluish_violet : @drawable/bg_radius_10_bg_grey30
                      registerTextAndroidDrawableBgRadius10BluishVioletRegisterTextAndroidDrawableBgRadius10BgGrey30 = viewModelCodeErrorGet ?
                          AppCompatResources.getDrawable(registerText.getContext(), R.drawable.bg_radius_10_bluish_violet)
                          : AppCompatResources.getDrawable(registerText.getContext(), R.drawable.bg_radius_10_bg_grey30);

            }
            // phoneHint and phoneLl get opposite visibility: true shows phoneHint and hides
            // phoneLl, while false or null does the reverse.
            if ((dirtyFlags & 0x184L) != 0) {
                      if (viewModel != null) {
                            // read viewModel.agreeEnabled
                            viewModelAgreeEnabled = viewModel.agreeEnabled;
                      }
                      // Local id 2, matching case 2.
                      updateRegistration(2, viewModelAgreeEnabled);


                      // read viewModel.agreeEnabled.get()
                      viewModelAgreeEnabledGet = ViewDataBinding.safeUnbox(viewModelAgreeEnabled != null ? viewModelAgreeEnabled.get() : null);
                      if((dirtyFlags & 0x184L) != 0) {
                           if(viewModelAgreeEnabledGet) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x40000L;
                           }
                           else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x20000L;
                           }
                      }


                      // read viewModel.agreeEnabled.get() ? View.VISIBLE : View.GONE
                      phoneHintViewVISIBLEViewGONE = viewModelAgreeEnabledGet ? View.VISIBLE : View.GONE;

                      // read viewModel.agreeEnabled.get() ? View.GONE : View.VISIBLE
                      phoneLlViewGONEViewVISIBLE = viewModelAgreeEnabledGet ? View.GONE : View.VISIBLE;

            }
            // When codeEnabled is true, codeText gets the input_error color and codeLinearLayout
            // the red-stroke background. False or null gives black_97 and the bluish-violet
            // stroke.
            if ((dirtyFlags & 0x188L) != 0) {
                      if (viewModel != null) {
                            // read viewModel.codeEnabled
                            viewModelCodeEnabled = viewModel.codeEnabled;
                      }
                      // Local id 3, matching case 3.
                      updateRegistration(3, viewModelCodeEnabled);


                      // read viewModel.codeEnabled.get()
                      viewModelCodeEnabledGet = ViewDataBinding.safeUnbox(viewModelCodeEnabled != null ? viewModelCodeEnabled.get() : null);
                      if((dirtyFlags & 0x188L) != 0) {
                           if(viewModelCodeEnabledGet) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x4000000L;
                           }
                           else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x2000000L;
                           }
                      }


                      // read viewModel.codeEnabled.get() ? @color/input_error : @com.tellabex.tools:color/black_97
                      codeTextViewAndroidColorInputErrorCodeTextViewComEmltdoctorToolsRColorBlack97 = viewModelCodeEnabledGet ? getColorFromResource(codeText, R.color.input_error) : getColorFromResource(codeText, com.tellabex.tools.R.color.black_97);

                      // read viewModel.codeEnabled.get() ? @drawable/bg_radius_10_stroke_1_red : @drawable/bg_radius_10_stroke_1_bluish_violet
                      codeLinearLayoutAndroidDrawableBgRadius10StrokeOneRedCodeLinearLayoutAndroidDrawableBgRadius10StrokeOneBluishViolet = viewModelCodeEnabledGet ?
                          AppCompatResources.getDrawable(codeLinearLayout.getContext(), R.drawable.bg_radius_10_stroke_1_red)
                          : AppCompatResources.getDrawable(codeLinearLayout.getContext(), R.drawable.bg_radius_10_stroke_1_bluish_violet);

            }
            // agreeChecked selects the image shown by agreeIcon; the drawable is loaded with
            // agreeIcon's context.
            if ((dirtyFlags & 0x190L) != 0) {
                      if (viewModel != null) {
                            // read viewModel.agreeChecked
                            viewModelAgreeChecked = viewModel.agreeChecked;
                      }
                      // Local id 4, matching case 4.
                      updateRegistration(4, viewModelAgreeChecked);


                      // read viewModel.agreeChecked.get()
                      viewModelAgreeCheckedGet = ViewDataBinding.safeUnbox(viewModelAgreeChecked != null ? viewModelAgreeChecked.get() : null);
                      if((dirtyFlags & 0x190L) != 0) {
                           if(viewModelAgreeCheckedGet) {
                                    dirtyFlags |= 0x1000000L;
                           }
                           else {
                                    dirtyFlags |= 0x800000L;
                           }
                      }


                      // read viewModel.agreeChecked.get() ? @drawable/ytd_checkselected : @drawable/ytd_check
                      viewModelViewPasswordVisibilityScaleInViewModelViewPasswordVisibiltyOut = viewModelAgreeCheckedGet ?
                          AppCompatResources.getDrawable(agreeIcon.getContext(), R.drawable.ytd_checkselected)
                          : AppCompatResources.getDrawable(agreeIcon.getContext(), R.drawable.ytd_check);

            }
            // Unlike the Boolean fields there is no unboxing here. A null field or a null value
            // passes null on to TextViewBindingAdapter.setText unchanged.
            if ((dirtyFlags & 0x1a0L) != 0) {
                      if (viewModel != null) {
                            // read viewModel.errorText
                            viewModelErrorText = viewModel.errorText;
                      }
                      // Local id 5, matching case 5.
                      updateRegistration(5, viewModelErrorText);


                      if (viewModelErrorText != null) {
                            // read viewModel.errorText.get()
                            viewModelErrorTextGet = viewModelErrorText.get();
                      }
            }
            // When submitEnabled is true, hintText gets the input_error color and errorContainer
            // the red-stroke background. False or null gives black_97 and the bluish-violet
            // stroke.
            if ((dirtyFlags & 0x1c0L) != 0) {
                      if (viewModel != null) {
                            // read viewModel.submitEnabled
                            viewModelSubmitEnabled = viewModel.submitEnabled;
                      }
                      // Local id 6, matching case 6.
                      updateRegistration(6, viewModelSubmitEnabled);


                      // read viewModel.submitEnabled.get()
                      viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
                      if((dirtyFlags & 0x1c0L) != 0) {
                           if(viewModelSubmitEnabledGet) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x100000L;
                           }
                           else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x80000L;
                           }
                      }


                      // read viewModel.submitEnabled.get() ? @color/input_error : @com.tellabex.tools:color/black_97
                      hintTextViewAndroidColorInputErrorHintTextViewComEmltdoctorToolsRColorBlack97 = viewModelSubmitEnabledGet ? getColorFromResource(hintText, R.color.input_error) : getColorFromResource(hintText, com.tellabex.tools.R.color.black_97);

                      // read viewModel.submitEnabled.get() ? @drawable/bg_radius_10_stroke_1_red : @drawable/bg_radius_10_stroke_1_bluish_violet
                      errorContainerAndroidDrawableBgRadius10StrokeOneRedErrorContainerAndroidDrawableBgRadius10StrokeOneBluishViolet = viewModelSubmitEnabledGet ?
                          AppCompatResources.getDrawable(errorContainer.getContext(), R.drawable.bg_radius_10_stroke_1_red)
                          : AppCompatResources.getDrawable(errorContainer.getContext(), R.drawable.bg_radius_10_stroke_1_bluish_violet);

            }
        }
        // Runs only for a new view model or a full invalidation. A null handler here removes that
        // view's listener, which happens for any command the view model left null.
        if ((dirtyFlags & 0x180L) != 0) {

            // Each view fires one callback: RegisterButton registerCommand, agreeIcon agreeCommand,
            // backButton togglePasswordCommand, mProfileBackButton0 closeCommand, mBoundView14
            // signInCommand, registerText sendCodeCommand, eyeButton privacyPolicyCommand,
            // passwordEyeIcon userAgreementCommand.
            this.RegisterButton.setOnClickListener(viewModelRegisterCommandOnClick);
            this.agreeIcon.setOnClickListener(viewModelAgreeCommandOnClick);
            this.backButton.setOnClickListener(viewModelTogglePasswordCommandOnClick);
            this.mProfileBackButton0.setOnClickListener(viewModelCloseCommandOnClick);
            this.mBoundView14.setOnClickListener(viewModelSignInCommandOnClick);
            this.registerText.setOnClickListener(viewModelSendCodeCommandOnClick);
            this.eyeButton.setOnClickListener(viewModelPrivacyPolicyCommandOnClick);
            this.passwordEyeIcon.setOnClickListener(viewModelUserAgreementCommandOnClick);
        }
        // For example, setting confirmVisible to true sets only 0x1, so this pass writes just
        // these two properties: the violet background and the white text.
        if ((dirtyFlags & 0x181L) != 0) {

            this.RegisterButton.setBackground(RegisterButtonAndroidDrawableBgRadius10BluishVioletViewRegisterButtonAndroidDrawableBgRadius10BgGrey30);
            this.RegisterButton.setTextColor(ViewModelConfirmVisibleViewRegisterButtonAndroidColorWhiteViewRegisterButtonAndroidColorFolderEdit);
        }
        // For example, agreeChecked turning true sets only 0x10, so this is the only view write in
        // that pass.
        if ((dirtyFlags & 0x190L) != 0) {

            this.agreeIcon.setImageDrawable(viewModelViewPasswordVisibilityScaleInViewModelViewPasswordVisibiltyOut);
        }
        // Written together so the stroke color and the text color of the code row cannot disagree
        // after a pass.
        if ((dirtyFlags & 0x188L) != 0) {

            this.codeLinearLayout.setBackground(codeLinearLayoutAndroidDrawableBgRadius10StrokeOneRedCodeLinearLayoutAndroidDrawableBgRadius10StrokeOneBluishViolet);
            this.codeText.setTextColor(codeTextViewAndroidColorInputErrorCodeTextViewComEmltdoctorToolsRColorBlack97);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.errorContainer.setBackground(errorContainerAndroidDrawableBgRadius10StrokeOneRedErrorContainerAndroidDrawableBgRadius10StrokeOneBluishViolet);
            this.hintText.setTextColor(hintTextViewAndroidColorInputErrorHintTextViewComEmltdoctorToolsRColorBlack97);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.phoneHint.setVisibility(phoneHintViewVISIBLEViewGONE);
            this.phoneLl.setVisibility(phoneLlViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // registerText's enabled state follows codeError directly, not codeEnabled.
            this.registerText.setEnabled(viewModelCodeErrorGet);
            this.registerText.setBackground(registerTextAndroidDrawableBgRadius10BluishVioletRegisterTextAndroidDrawableBgRadius10BgGrey30);
            this.registerText.setTextColor(registerTextViewAndroidColorWhiteRegisterTextViewAndroidColorFolderEdit);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // registerText also gets the codeError styling above and the sendCodeCommand listener. Three
            // groups write to this one view, each under its own mask.
            TextViewBindingAdapter.setText(this.registerText, viewModelErrorTextGet);
        }
    }
    // Listener Stub Implementations
    public static final class ClickHandlerB1 implements android.view.View.OnClickListener{
        /**
         * executeBindings sets this before the listener is attached. onClick reads it at tap time,
         * so reassigning it on a later pass redirects taps without reattaching the listener.
         */
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for closeCommand, held in mHandlerF and attached to mProfileBackButton0; it
     * forwards the tap the same way.
     */
    public static final class ClickHandlerB2 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for togglePasswordCommand, held in mHandlerE and attached to backButton.
     */
    public static final class ClickHandlerA1 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for sendCodeCommand, held in mHandlerD and attached to registerText.
     */
    public static final class ClickHandlerB3 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for agreeCommand, held in mHandlerC and attached to agreeIcon.
     */
    public static final class ClickHandlerA2 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for userAgreementCommand, held in mHandlerB and attached to passwordEyeIcon.
     */
    public static final class ClickHandlerB4 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for signInCommand, held in mHandlerA and attached to mBoundView14.
     */
    public static final class ClickHandlerB5 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
    /**
     * Listener for registerCommand, held in mHandlerH and attached to RegisterButton.
     */
    public static final class ClickHandlerB6 implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.invoke();
        }
    }
}
