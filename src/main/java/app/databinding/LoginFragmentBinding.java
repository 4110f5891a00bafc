/*
 * Keeps a login screen's views in step with a YtdLoginViewModel: it wires twelve click targets to
 * the view model's ActionCallback commands and drives enabled state, backgrounds, text colors,
 * visibilities, the agree check image and the code button text from six observable fields. Changes
 * arrive through setVariable, invalidateAll or onFieldChange, which record bits in mDirtyFlags
 * instead of touching views. executeBindings later takes and clears those bits, recomputes only
 * the outputs whose mask overlaps them, re-registers the observed fields and writes the results to
 * the views. The nested listener classes forward a click to whatever command executeBindings last
 * placed in their callback field.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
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
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;

import command.ActionCallback;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a YtdLoginViewModel to the login layout. mDirtyFlags holds one bit per input: 0x1
 * loginButtonEnabled, 0x2 isPhoneLogin, 0x4 codeButtonEnabled, 0x8 showTabs, 0x10 agreeChecked, 0x20
 * codeButtonText, 0x40 the view model itself, 0x80 full invalidation. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
public final class LoginFragmentBinding extends LoginBinding {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 19 to 27 come after slots 0 to 18, which hold the views that carry binding
        // expressions; mapBindings stores each view found with one of these ids at the index given
        // here.
        sViewsWithIds.put(R.id.ll_close, 19);
        sViewsWithIds.put(R.id.fl_title, 20);
        sViewsWithIds.put(R.id.et_user_name, 21);
        sViewsWithIds.put(R.id.et_password, 22);
        sViewsWithIds.put(R.id.et_phone, 23);
        sViewsWithIds.put(R.id.et_phone_code, 24);
        sViewsWithIds.put(R.id.ll_check_button, 25);
        sViewsWithIds.put(R.id.textView6, 26);
        sViewsWithIds.put(R.id.textView7, 27);
    }
    // views
    @NonNull
    public final ImageView backIcon;
    /**
     * Its text comes from codeButtonText, and its enabled state, background and text color follow
     * codeButtonEnabled.
     */
    @NonNull
    public final TextView getCodeView;
    @NonNull
    public final TextView registerView;
    /**
     * Shares passwordLoginListener with loginHint; its text color is grey_ea_80 while isPhoneLogin
     * is true and white otherwise.
     */
    @NonNull
    public final TextView passwordTabText;
    /**
     * Gets the opposite color of passwordTabText, so only the tab for the current mode is white.
     */
    @NonNull
    public final TextView smsCodeTabText;
    /**
     * A click here runs the same password-login command as passwordTabText.
     */
    @NonNull
    public final TextView loginHint;
    // variables
    @Nullable
    public CloseClickListener closeListener;
    /**
     * Each listener field caches one instance per command across rebinds; executeBindings only
     * swaps its callback, and a null command detaches the listener from the view without clearing
     * the cached instance.
     */
    @Nullable
    public SendCodeClickListener sendCodeListener;
    @Nullable
    public RegisterClickListener registerListener;
    @Nullable
    public PasswordLoginClickListener passwordLoginListener;
    @Nullable
    public ForgetPasswordClickListener forgetPasswordListener;
    @Nullable
    public UserAgreementClickListener userAgreementListener;
    @Nullable
    public PrivacyPolicyClickListener privacyPolicyListener;
    @Nullable
    public PhoneLoginClickListener phoneLoginListener;
    @Nullable
    public LoginClickListener loginListener;
    @Nullable
    public TogglePasswordClickListener togglePasswordListener;
    @Nullable
    public AgreeClickListener agreeListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 28-slot array, with views that carry
     * binding expressions at 0 to 18 and id'd views at the indices from sViewsWithIds.
     */
    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; a view of another
        // widget type fails here with ClassCastException.
        super(bindingComponent, root
            , (Button) bindings[17]
            , (ImageView) bindings[14]
            , (YTDEditText) bindings[22]
            , (YTDEditText) bindings[23]
            , (YTDEditText) bindings[24]
            , (YTDEditText) bindings[21]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
        );
        // Each view's layout tag is cleared once mapping has located it; the root instead receives
        // the binding itself through setRootTag below.
        this.loginButton.setTag(null);
        this.checkImage.setTag(null);
        this.ivPasswordEye.setTag(null);
        this.passwordLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.phoneCodeLayout.setTag(null);
        this.tabsLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.userNameLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // These five views and the root are read straight from the array because this class
        // declares them itself.
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.getCodeView = (TextView) bindings[12];
        this.getCodeView.setTag(null);
        this.registerView = (TextView) bindings[18];
        this.registerView.setTag(null);
        this.passwordTabText = (TextView) bindings[3];
        this.passwordTabText.setTag(null);
        this.smsCodeTabText = (TextView) bindings[4];
        this.smsCodeTabText.setTag(null);
        this.loginHint = (TextView) bindings[6];
        this.loginHint.setTag(null);
        this.forgetPasswordText.setTag(null);
        this.agreeText.setTag(null);
        this.privacyPolicyText.setTag(null);
        setRootTag(root);
        // Marks every output dirty and schedules the first executeBindings, so the views get their
        // initial state without waiting for any field change.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 lies inside every mask executeBindings tests, so
                // any lower bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The lock covers only the flag write; scheduling happens after it is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from any field change, setVariable or invalidateAll until executeBindings
            // takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 loginButtonEnabled,
        // 1 isPhoneLogin, 2 codeButtonEnabled, 3 showTabs, 4 agreeChecked, 5 codeButtonText. An unknown
        // index returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; the object is whatever executeBindings registered under
                // this index, which is always an ObservableField of the matching type.
                return onChangeLoginButtonEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsPhoneLogin((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeCodeButtonEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowTabs((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeAgreeChecked((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeCodeButtonText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeLoginButtonEnabled(ObservableField<Boolean> loginButtonEnabled, int fieldId) {
        // ObservableField.set reports a whole-object change with fieldId 0, so every new value
        // lands here; returning true tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeIsPhoneLogin(ObservableField<Boolean> isPhoneLogin, int fieldId) {
        // Bit 0x2 is seen only by the outer 0xff test and the 0xc2 mask, so the next pass redraws
        // the mode-dependent layouts and tab colors and leaves the other views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeCodeButtonEnabled(ObservableField<Boolean> codeButtonEnabled, int fieldId) {
        // Bit 0x2 aside, 0x4 feeds only the 0xc4 mask, which redraws getCodeView's enabled state,
        // background and color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeShowTabs(ObservableField<Boolean> showTabs, int fieldId) {
        // Bit 0x8 feeds only the 0xc8 mask, which toggles tabsLayout against titleLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeAgreeChecked(ObservableField<Boolean> agreeChecked, int fieldId) {
        // Bit 0x10 feeds only the 0xd0 mask, which swaps the check image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeCodeButtonText(ObservableField<String> codeButtonText, int fieldId) {
        // Bit 0x20 feeds only the 0xe0 mask, which resets getCodeView's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 4 is the BR id of the view model variable
            if (4 == variableId) {
                // A value of another class throws ClassCastException; null is accepted, and the
                // next pass then detaches every listener and treats every observed flag as false,
                // leaving the login button disabled, the password inputs visible, the tabs hidden
                // and the title shown.
                this.mViewModel = (YtdLoginViewModel) variable;
                synchronized(this) {
                    // 0x40 lies inside every per-field mask, so a new view model recomputes all
                    // outputs and re-registers every field against the new object.
                    mDirtyFlags |= 0x40L;
                }
                // Tells observers of this binding that the view model variable changed.
                notifyPropertyChanged(4);
                super.requestRebind();
            }
            else {
                // Any other id leaves all state untouched and returns false, so a caller can tell
                // this layout has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock: a field change that arrives while views are
        // being written sets a fresh bit in mDirtyFlags and is handled by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        YtdLoginViewModel viewModel = this.mViewModel;
        // Every branch below assigns each of these locals; values taken in a branch whose mask is
        // clean are placeholders that the guarded writes at the end never apply.
        AgreeClickListener agreeListener;
        String codeButtonTextValue;
        Drawable checkDrawable;
        UserAgreementClickListener userAgreementListener;
        PhoneLoginClickListener phoneLoginListener;
        ForgetPasswordClickListener forgetPasswordListener;
        PrivacyPolicyClickListener privacyPolicyListener;
        TogglePasswordClickListener togglePasswordListener;
        boolean codeEnableValue;
        int tabsVisibility;
        Drawable getCodeBackground;
        int titleVisibility;
        int loginTextColor;
        int smsCodeTabTextColor;
        CloseClickListener closeListener;
        RegisterClickListener registerListener;
        PasswordLoginClickListener passwordLoginListener;
        SendCodeClickListener sendCodeListener;
        LoginClickListener loginListener;
        int getCodeTextColor;
        boolean loginEnableValue;
        int passwordTabTextColor;
        Drawable loginBackground;
        int passwordModeVisibility;
        int phoneModeVisibility;

        // 0xff covers all eight input bits; when none is set nothing is recomputed and every view
        // write below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners depend only on which view model is bound, so only a new view model (0x40)
            // or full invalidation (0x80) rebuilds them, never a change to one of the observed
            // fields.
            if ((dirtyFlags & 0xc0L) != 0) {
                ActionCallback togglePasswordCommand;
                ActionCallback loginCommand;
                ActionCallback registerCommand;
                ActionCallback agreeCommand;
                ActionCallback phoneLoginCommand;
                ActionCallback forgetPasswordCommand;
                ActionCallback userAgreementCommand;
                ActionCallback passwordLoginCommand;
                ActionCallback privacyPolicyCommand;
                ActionCallback sendCodeCommand;
                ActionCallback closeCommand;
                // With no view model every command becomes null, which leads to every view getting
                // a null click listener below.
                if (viewModel != null) {
                    togglePasswordCommand = viewModel.togglePasswordCommand;
                    loginCommand = viewModel.loginCommand;
                    registerCommand = viewModel.registerCommand;
                    agreeCommand = viewModel.agreeCommand;
                    phoneLoginCommand = viewModel.phoneLoginCommand;
                    forgetPasswordCommand = viewModel.forgetPasswordCommand;
                    userAgreementCommand = viewModel.userAgreementCommand;
                    passwordLoginCommand = viewModel.passwordLoginCommand;
                    privacyPolicyCommand = viewModel.privacyPolicyCommand;
                    sendCodeCommand = viewModel.sendCodeCommand;
                    closeCommand = viewModel.closeCommand;
                } else {
                    closeCommand = null;
                    togglePasswordCommand = null;
                    sendCodeCommand = null;
                    loginCommand = null;
                    forgetPasswordCommand = null;
                    userAgreementCommand = null;
                    agreeCommand = null;
                    phoneLoginCommand = null;
                    passwordLoginCommand = null;
                    privacyPolicyCommand = null;
                    registerCommand = null;
                }
                // Reuses the cached listener and replaces its callback, so the view keeps the same
                // listener object across rebinds; the same pattern repeats for each command below.
                if (togglePasswordCommand != null) {
                    togglePasswordListener = this.togglePasswordListener;
                    if (togglePasswordListener == null) {
                        togglePasswordListener = new TogglePasswordClickListener();
                        this.togglePasswordListener = togglePasswordListener;
                    }
                    togglePasswordListener.callback = togglePasswordCommand;
                } else {
                    togglePasswordListener = null;
                }
                if (loginCommand != null) {
                    loginListener = this.loginListener;
                    if (loginListener == null) {
                        loginListener = new LoginClickListener();
                        this.loginListener = loginListener;
                    }
                    loginListener.callback = loginCommand;
                } else {
                    loginListener = null;
                }
                if (registerCommand != null) {
                    registerListener = this.registerListener;
                    if (registerListener == null) {
                        registerListener = new RegisterClickListener();
                        this.registerListener = registerListener;
                    }
                    registerListener.callback = registerCommand;
                } else {
                    registerListener = null;
                }
                if (agreeCommand != null) {
                    agreeListener = this.agreeListener;
                    if (agreeListener == null) {
                        agreeListener = new AgreeClickListener();
                        this.agreeListener = agreeListener;
                    }
                    agreeListener.callback = agreeCommand;
                } else {
                    agreeListener = null;
                }
                if (phoneLoginCommand != null) {
                    phoneLoginListener = this.phoneLoginListener;
                    if (phoneLoginListener == null) {
                        phoneLoginListener = new PhoneLoginClickListener();
                        this.phoneLoginListener = phoneLoginListener;
                    }
                    phoneLoginListener.callback = phoneLoginCommand;
                } else {
                    phoneLoginListener = null;
                }
                if (forgetPasswordCommand != null) {
                    forgetPasswordListener = this.forgetPasswordListener;
                    if (forgetPasswordListener == null) {
                        forgetPasswordListener = new ForgetPasswordClickListener();
                        this.forgetPasswordListener = forgetPasswordListener;
                    }
                    forgetPasswordListener.callback = forgetPasswordCommand;
                } else {
                    forgetPasswordListener = null;
                }
                if (userAgreementCommand != null) {
                    userAgreementListener = this.userAgreementListener;
                    if (userAgreementListener == null) {
                        userAgreementListener = new UserAgreementClickListener();
                        this.userAgreementListener = userAgreementListener;
                    }
                    userAgreementListener.callback = userAgreementCommand;
                } else {
                    userAgreementListener = null;
                }
                if (passwordLoginCommand != null) {
                    passwordLoginListener = this.passwordLoginListener;
                    if (passwordLoginListener == null) {
                        passwordLoginListener = new PasswordLoginClickListener();
                        this.passwordLoginListener = passwordLoginListener;
                    }
                    passwordLoginListener.callback = passwordLoginCommand;
                } else {
                    passwordLoginListener = null;
                }
                if (privacyPolicyCommand != null) {
                    privacyPolicyListener = this.privacyPolicyListener;
                    if (privacyPolicyListener == null) {
                        privacyPolicyListener = new PrivacyPolicyClickListener();
                        this.privacyPolicyListener = privacyPolicyListener;
                    }
                    privacyPolicyListener.callback = privacyPolicyCommand;
                } else {
                    privacyPolicyListener = null;
                }
                if (sendCodeCommand != null) {
                    sendCodeListener = this.sendCodeListener;
                    if (sendCodeListener == null) {
                        sendCodeListener = new SendCodeClickListener();
                        this.sendCodeListener = sendCodeListener;
                    }
                    sendCodeListener.callback = sendCodeCommand;
                } else {
                    sendCodeListener = null;
                }
                if (closeCommand != null) {
                    closeListener = this.closeListener;
                    if (closeListener == null) {
                        closeListener = new CloseClickListener();
                        this.closeListener = closeListener;
                    }
                    closeListener.callback = closeCommand;
                } else {
                    closeListener = null;
                }
            } else {
                // These nulls never reach a view, because the listener writes below use the same
                // 0xc0 mask.
                togglePasswordListener = null;
                loginListener = null;
                closeListener = null;
                registerListener = null;
                userAgreementListener = null;
                passwordLoginListener = null;
                phoneLoginListener = null;
                forgetPasswordListener = null;
                privacyPolicyListener = null;
                sendCodeListener = null;
                agreeListener = null;
            }
            // 0xc1 is 0x80 | 0x40 | 0x1: recomputed on full invalidation, a new view model or a
            // loginButtonEnabled change.
            long loginEnableDirty = dirtyFlags & 0xc1L;
            if (loginEnableDirty != 0) {
                ObservableField<Boolean> loginButtonEnabled;
                // A missing view model yields a null field, which both unregisters index 0 and
                // unboxes to false.
                if (viewModel != null) {
                    loginButtonEnabled = viewModel.loginButtonEnabled;
                } else {
                    loginButtonEnabled = null;
                }
                // Registers the field under index 0 so its changes return through onFieldChange; a
                // null argument drops any earlier registration, which is how a replaced or cleared
                // view model stops being observed.
                updateRegistration(0, loginButtonEnabled);
                // safeUnbox turns a null field or a null value into false, so for example a view
                // model whose loginButtonEnabled holds null leaves the button disabled.
                loginEnableValue = ViewDataBinding.safeUnbox(loginButtonEnabled != null ? loginButtonEnabled.get() : null);
                if (loginEnableDirty != 0) {
                    if (loginEnableValue) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Enabled picks bg_radius_10_bluish_violet with white text, disabled picks
                // bg_radius_10_bg_grey30 with the folder_edit color; both come from the button's
                // own context.
                loginBackground = AppCompatResources.getDrawable(loginButton.getContext(), loginEnableValue ? R.drawable.bg_radius_10_bluish_violet : R.drawable.bg_radius_10_bg_grey30);
                if (loginEnableValue) {
                    loginTextColor = ViewDataBinding.getColorFromResource(loginButton, com.tellabex.tools.R.color.white);
                } else {
                    loginTextColor = ViewDataBinding.getColorFromResource(loginButton, R.color.folder_edit);
                }
            } else {
                loginTextColor = 0;
                loginBackground = null;
                loginEnableValue = false;
            }
            // 0xc2 is 0x80 | 0x40 | 0x2: full invalidation, a new view model or an isPhoneLogin
            // change.
            long isPhoneLoginDirty = dirtyFlags & 0xc2L;
            if (isPhoneLoginDirty != 0) {
                ObservableField<Boolean> isPhoneLogin;
                if (viewModel != null) {
                    isPhoneLogin = viewModel.isPhoneLogin;
                } else {
                    isPhoneLogin = null;
                }
                updateRegistration(1, isPhoneLogin);
                // Example: isPhoneLogin set to true makes passwordModeVisibility GONE,
                // phoneModeVisibility VISIBLE, the SMS tab white and the password tab grey_ea_80;
                // false or null gives the reverse.
                boolean isPhoneLoginValue = ViewDataBinding.safeUnbox(isPhoneLogin != null ? isPhoneLogin.get() : null);
                if (isPhoneLoginDirty != 0) {
                    if (isPhoneLoginValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if (isPhoneLoginValue) {
                    passwordTabTextColor = ViewDataBinding.getColorFromResource(passwordTabText, R.color.grey_ea_80);
                } else {
                    passwordTabTextColor = ViewDataBinding.getColorFromResource(passwordTabText, com.tellabex.tools.R.color.white);
                }
                // The two visibilities are always opposite, so exactly one input set shows: phone
                // and phone-code inputs in SMS mode, user name and password otherwise.
                passwordModeVisibility = isPhoneLoginValue ? View.GONE : View.VISIBLE;
                phoneModeVisibility = isPhoneLoginValue ? View.VISIBLE : View.GONE;
                smsCodeTabTextColor = isPhoneLoginValue ? ViewDataBinding.getColorFromResource(smsCodeTabText, com.tellabex.tools.R.color.white)
                        : ViewDataBinding.getColorFromResource(smsCodeTabText, R.color.grey_ea_80);
            } else {
                // 0 equals View.VISIBLE, but it never reaches a view because the 0xc2 write block
                // is skipped on this path.
                smsCodeTabTextColor = 0;
                passwordTabTextColor = 0;
                passwordModeVisibility = 0;
                phoneModeVisibility = 0;
            }
            // 0xc4 is 0x80 | 0x40 | 0x4, the same scheme as the other per-field masks.
            long codeEnableDirty = dirtyFlags & 0xc4L;
            if (codeEnableDirty != 0) {
                ObservableField<Boolean> codeButtonEnabled;
                if (viewModel != null) {
                    codeButtonEnabled = viewModel.codeButtonEnabled;
                } else {
                    codeButtonEnabled = null;
                }
                updateRegistration(2, codeButtonEnabled);
                // A null field or value unboxes to false, leaving getCodeView disabled with the
                // grey background and folder_edit text.
                codeEnableValue = ViewDataBinding.safeUnbox(codeButtonEnabled != null ? codeButtonEnabled.get() : null);
                if (codeEnableDirty != 0) {
                    if (codeEnableValue) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if (codeEnableValue) {
                    getCodeTextColor = ViewDataBinding.getColorFromResource(getCodeView, com.tellabex.tools.R.color.white);
                } else {
                    getCodeTextColor = ViewDataBinding.getColorFromResource(getCodeView, R.color.folder_edit);
                }
                // Uses the same two backgrounds as the login button, resolved through
                // getCodeView's context.
                getCodeBackground = AppCompatResources.getDrawable(getCodeView.getContext(), codeEnableValue ? R.drawable.bg_radius_10_bluish_violet : R.drawable.bg_radius_10_bg_grey30);
            } else {
                getCodeTextColor = 0;
                getCodeBackground = null;
                codeEnableValue = false;
            }
            // 0xc8 is 0x80 | 0x40 | 0x8.
            long showTabsDirty = dirtyFlags & 0xc8L;
            if (showTabsDirty != 0) {
                ObservableField<Boolean> showTabs;
                if (viewModel != null) {
                    showTabs = viewModel.showTabs;
                } else {
                    showTabs = null;
                }
                updateRegistration(3, showTabs);
                boolean showTabsValue = ViewDataBinding.safeUnbox(showTabs != null ? showTabs.get() : null);
                if (showTabsDirty != 0) {
                    if (showTabsValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Tabs and title are complementary: showTabs true shows tabsLayout and hides
                // titleLayout; false or null does the opposite.
                tabsVisibility = showTabsValue ? View.VISIBLE : View.GONE;
                titleVisibility = showTabsValue ? View.GONE : View.VISIBLE;
            } else {
                tabsVisibility = 0;
                titleVisibility = 0;
            }
            // 0xd0 is 0x80 | 0x40 | 0x10.
            long agreeCheckedDirty = dirtyFlags & 0xd0L;
            if (agreeCheckedDirty != 0) {
                ObservableField<Boolean> agreeChecked;
                if (viewModel != null) {
                    agreeChecked = viewModel.agreeChecked;
                } else {
                    agreeChecked = null;
                }
                updateRegistration(4, agreeChecked);
                boolean agreeCheckedValue = ViewDataBinding.safeUnbox(agreeChecked != null ? agreeChecked.get() : null);
                if (agreeCheckedDirty != 0) {
                    dirtyFlags |= agreeCheckedValue ? 0x8000000L : 0x4000000L;
                }
                // Checked shows ytd_checkselected, unchecked or null shows ytd_check.
                checkDrawable = AppCompatResources.getDrawable(checkImage.getContext(), agreeCheckedValue ? R.drawable.ytd_checkselected : R.drawable.ytd_check);
            } else {
                checkDrawable = null;
            }
            // 0xe0 is 0x80 | 0x40 | 0x20; the text is a String, so no unboxing applies.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> codeButtonText;
                if (viewModel != null) {
                    codeButtonText = viewModel.codeButtonText;
                } else {
                    codeButtonText = null;
                }
                updateRegistration(5, codeButtonText);
                if (codeButtonText != null) {
                    // A null value is passed on as-is to the text adapter below, as is the null
                    // from a missing field or view model.
                    codeButtonTextValue = codeButtonText.get();
                } else {
                    codeButtonTextValue = null;
                }
            } else {
                codeButtonTextValue = null;
            }
        } else {
            // Reached only when no input bit is set; these placeholders satisfy definite
            // assignment, and since every write mask below lies inside 0xff no view is touched.
            privacyPolicyListener = null;
            userAgreementListener = null;
            forgetPasswordListener = null;
            phoneLoginListener = null;
            loginEnableValue = false;
            passwordLoginListener = null;
            registerListener = null;
            sendCodeListener = null;
            closeListener = null;
            togglePasswordListener = null;
            loginBackground = null;
            loginListener = null;
            agreeListener = null;
            getCodeTextColor = 0;
            codeEnableValue = false;
            titleVisibility = 0;
            tabsVisibility = 0;
            smsCodeTabTextColor = 0;
            passwordTabTextColor = 0;
            phoneModeVisibility = 0;
            passwordModeVisibility = 0;
            loginTextColor = 0;
            checkDrawable = null;
            getCodeBackground = null;
            codeButtonTextValue = null;
        }

        // Reattaches all twelve click listeners only on a new view model or full invalidation;
        // loginHint and passwordTabText both receive passwordLoginListener, so either starts
        // password login.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.loginButton.setOnClickListener(loginListener);
            this.checkImage.setOnClickListener(agreeListener);
            this.ivPasswordEye.setOnClickListener(togglePasswordListener);
            this.backIcon.setOnClickListener(closeListener);
            this.getCodeView.setOnClickListener(sendCodeListener);
            this.registerView.setOnClickListener(registerListener);
            this.passwordTabText.setOnClickListener(passwordLoginListener);
            this.smsCodeTabText.setOnClickListener(phoneLoginListener);
            this.loginHint.setOnClickListener(passwordLoginListener);
            this.forgetPasswordText.setOnClickListener(forgetPasswordListener);
            this.agreeText.setOnClickListener(userAgreementListener);
            this.privacyPolicyText.setOnClickListener(privacyPolicyListener);
        }
        // Enabled state, background and text color are written together so the button never shows
        // an enabled look while disabled.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.loginButton.setEnabled(loginEnableValue);
            this.loginButton.setBackground(loginBackground);
            this.loginButton.setTextColor(loginTextColor);
        }
        // Swaps the check image only on an agreeChecked change, a new view model or full
        // invalidation.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.checkImage.setImageDrawable(checkDrawable);
        }
        // The phone and phone-code layouts share one visibility and the user-name and password
        // layouts share the other, so the two pairs always switch together.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.passwordLayout.setVisibility(passwordModeVisibility);
            this.phoneLayout.setVisibility(phoneModeVisibility);
            this.phoneCodeLayout.setVisibility(phoneModeVisibility);
            this.userNameLayout.setVisibility(passwordModeVisibility);
            this.passwordTabText.setTextColor(passwordTabTextColor);
            this.smsCodeTabText.setTextColor(smsCodeTabTextColor);
        }
        // Only these two views depend on showTabs.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.tabsLayout.setVisibility(tabsVisibility);
            this.titleLayout.setVisibility(titleVisibility);
        }
        // Mirrors the login button writes, driven by codeButtonEnabled instead.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.getCodeView.setEnabled(codeEnableValue);
            this.getCodeView.setBackground(getCodeBackground);
            this.getCodeView.setTextColor(getCodeTextColor);
        }
        // Writes the text read from codeButtonText through the binding adapter for TextView.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.getCodeView, codeButtonTextValue);
        }
    }
    // Listener Stub Implementations
    public static final class UserAgreementClickListener implements View.OnClickListener {
        /**
         * executeBindings only ever assigns a non-null command here, before attaching this
         * listener to agreeText.
         */
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            // Runs the command with no argument; the clicked view is not used.
            callback.execute();
        }
    }
    /**
     * One instance serves both passwordTabText and loginHint.
     */
    public static final class PasswordLoginClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to forgetPasswordText.
     */
    public static final class ForgetPasswordClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to backIcon, which sits in the title area.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to registerView.
     */
    public static final class RegisterClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to smsCodeTabText to switch to SMS-code login.
     */
    public static final class PhoneLoginClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to ivPasswordEye.
     */
    public static final class TogglePasswordClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            // Invokes call() rather than execute(), as AgreeClickListener does; the other
            // listeners use execute().
            callback.call();
        }
    }
    /**
     * Attached to checkImage; the image itself changes only when the command updates agreeChecked.
     */
    public static final class AgreeClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.call();
        }
    }
    /**
     * Attached to privacyPolicyText.
     */
    public static final class PrivacyPolicyClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to loginButton, which receives clicks only while loginButtonEnabled keeps it
     * enabled.
     */
    public static final class LoginClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
    /**
     * Attached to getCodeView, which receives clicks only while codeButtonEnabled keeps it
     * enabled.
     */
    public static final class SendCodeClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            callback.execute();
        }
    }
}
