/*
 * Binds the forgot-password layout to a YtdForgetPasswordViewModel and an included title bar.
 * setVariable stores the view model and marks it dirty. executeBindings then reads the observable
 * verified, phone and submitEnabled fields, registers change listeners on them, and applies
 * styling, text and click listeners. onFieldChange sets one dirty bit per field, so later passes
 * touch only the affected views. A single long, guarded by synchronized(this), holds the dirty
 * bits that all these methods share, and nested listener classes forward clicks to the view
 * model's ActionCallback fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import command.ActionCallback;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.login.YtdForgetPasswordViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class ForgetPasswordBinding2 extends ForgetPasswordBinding {

    /**
     * The root (slot 0) includes the title bar layout, and its binding is stored at index 5 of the
     * 16-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps layout ids to slots 6 to 15 of the array built by mapBindings. Slots 0 to 5 hold the
     * root, the bound views and the included title bar.
     */
    public static final SparseIntArray viewIds;
    /**
     * Each listener is created on first need in executeBindings and then reused across rebinds;
     * only its presenter field is replaced.
     */
    public TextClickListener textClickListener;
    public ForgetPasswordBinding2.CancelClickListener cancelClickListener;
    public BackClickListener backClickListener;
    public SubmitClickListener submitClickListener;
    /**
     * Bits: 0x1 verified changed, 0x2 phone changed, 0x4 submitEnabled changed, 0x8 view model
     * replaced, 0x10 full invalidate. Every read and write happens under synchronized(this).
     */
    public long dirtyFlags;

    public final IncludeBaseTitleBarBinding titleBar;

    public final TextView tvAction;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_base_title_bar"},
                new int[]{5},
                new int[]{R.layout.include_base_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_title, 6);
        viewIds.put(R.id.ll_phone, 7);
        viewIds.put(R.id.et_phone, 8);
        viewIds.put(R.id.ll_phone_code, 9);
        viewIds.put(R.id.et_phone_code, 10);
        viewIds.put(R.id.ll_new_password, 11);
        viewIds.put(R.id.et_new_password, 12);
        viewIds.put(R.id.ll_confirm_password, 13);
        viewIds.put(R.id.et_confirm_password, 14);
        viewIds.put(R.id.tv_password_ruler, 15);
    }

    public final Button btnSubmit;

    public ForgetPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // The count of 16 matches the slot range, from the root at 0 to et_confirm_password at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    private ForgetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (YTDEditText) bindings[14]
                , (YTDEditText) bindings[12]
                , (YTDEditText) bindings[8]
                , (YTDEditText) bindings[10]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );
        // Starts with all bits set until invalidateAll at the end narrows the value to 0x10.
        this.dirtyFlags = -1L;
        // Each bound view's tag is reset to null once mapBindings has located it.
        mShowPasswordButton.setTag(null);
        mClearButton.setTag(null);
        titleBar = (IncludeBaseTitleBarBinding) bindings[5];
        // Registers the included title bar as contained in this binding; executeBindings drives it
        // through executeBindingsOn.
        setContainedBinding(titleBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        tvAction = (TextView) bindings[1];
        tvAction.setTag(null);
        btnSubmit = (Button) bindings[4];
        btnSubmit.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 and schedules the first pass, so every view is bound once even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so one pass never mixes two models if setVariable runs
        // concurrently.
        YtdForgetPasswordViewModel viewModel = mViewModel;
        boolean verified = false;
        Drawable tvActionBackground = null;
        int tvActionTextColor = 0;
        SubmitClickListener viewModelCodeListener = null;
        BackClickListener viewModelConfirmPasswordListener = null;
        CancelClickListener viewModelNewPasswordListener = null;
        TextClickListener viewModelAccountListener = null;
        String phone = null;
        Drawable btnSubmitBackground = null;
        int btnSubmitTextColor = 0;

        // 0x1f is the union of the four masks below. A pass with only unrelated bits skips all
        // reads.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is verified changed (0x1), new view model (0x8) or full invalidate (0x10). For
            // example, a change to verified alone sets 0x1, which hits 0x19 but misses 0x18, 0x1a
            // and 0x1c, so only tvAction's enabled state, background and text colour are
            // reapplied.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField viewModelVerified = null;
                if (viewModel != null) {
                    viewModelVerified = viewModel.verified;
                }
                // Registration id 0 moves the change listener to the current observable, or drops
                // it when that observable is null. Its changes come back through onFieldChange
                // case 0.
                updateRegistration(0, viewModelVerified);
                // safeUnbox turns a null value, or a missing view model, into false, which selects
                // the grey style.
                verified = ViewDataBinding.safeUnbox(viewModelVerified != null ? (Boolean) viewModelVerified.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (verified) {
                        // These extra bits go only into the local copy; the masks checked below
                        // read only the low five bits.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // verified true gives a bluish violet background with white text; false gives a
                // grey background with folder_edit text.
                tvActionBackground = verified
                        ? AppCompatResources.getDrawable(tvAction.getContext(), R.drawable.bg_radius_10_bluish_violet)
                        : AppCompatResources.getDrawable(tvAction.getContext(), R.drawable.bg_radius_10_bg_grey30);
                tvActionTextColor = verified
                        ? ViewDataBinding.getColorFromResource(tvAction, com.tellabex.tools.R.color.white)
                        : ViewDataBinding.getColorFromResource(tvAction, R.color.folder_edit);
            }
            // Callbacks are plain fields and are not observed, so they are re-read only for a new
            // view model or a full invalidate (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                ActionCallback viewModelCode = null;
                ActionCallback viewModelConfirmPassword = null;
                ActionCallback viewModelNewPassword = null;
                ActionCallback viewModelAccount = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.code;
                    viewModelConfirmPassword = viewModel.confirmPassword;
                    viewModelNewPassword = viewModel.newPassword;
                    viewModelAccount = viewModel.account;
                }
                // A listener gets a presenter only when the callback is non-null. Otherwise the
                // local stays null and the view's click listener is cleared below, so a listener
                // is attached only after its presenter has been set.
                if (viewModelCode != null) {
                    if (submitClickListener == null) {
                        submitClickListener = new SubmitClickListener();
                    }
                    viewModelCodeListener = submitClickListener;
                    viewModelCodeListener.presenter = viewModelCode;
                }
                // The confirmPassword callback is wired through BackClickListener to
                // mShowPasswordButton.
                if (viewModelConfirmPassword != null) {
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                    }
                    viewModelConfirmPasswordListener = backClickListener;
                    viewModelConfirmPasswordListener.presenter = viewModelConfirmPassword;
                }
                // The newPassword callback is wired through CancelClickListener to mClearButton.
                if (viewModelNewPassword != null) {
                    if (cancelClickListener == null) {
                        cancelClickListener = new CancelClickListener();
                    }
                    viewModelNewPasswordListener = cancelClickListener;
                    viewModelNewPasswordListener.presenter = viewModelNewPassword;
                }
                // The account callback becomes tvAction's click handler.
                if (viewModelAccount != null) {
                    if (textClickListener == null) {
                        textClickListener = new TextClickListener();
                    }
                    viewModelAccountListener = textClickListener;
                    viewModelAccountListener.presenter = viewModelAccount;
                }
            }
            // 0x1a is phone changed, new view model or full invalidate. Registration id 1 follows
            // the phone observable.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    phone = (String) viewModelPhone.get();
                }
            }
            // 0x1c covers submitEnabled, using the same two styles as verified. Only btnSubmit's
            // background and text colour change here; its enabled state is not set.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                updateRegistration(2, viewModelSubmitEnabled);
                boolean submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? (Boolean) viewModelSubmitEnabled.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (submitEnabled) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                btnSubmitBackground = submitEnabled
                        ? AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.bg_radius_10_bluish_violet)
                        : AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.bg_radius_10_bg_grey30);
                btnSubmitTextColor = submitEnabled
                        ? ViewDataBinding.getColorFromResource(btnSubmit, com.tellabex.tools.R.color.white)
                        : ViewDataBinding.getColorFromResource(btnSubmit, R.color.folder_edit);
            }
        }
        // Each apply block uses the same mask as the matching read above. Locals left at their
        // defaults are therefore never written to views.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mShowPasswordButton.setOnClickListener(viewModelConfirmPasswordListener);
            this.mClearButton.setOnClickListener(viewModelNewPasswordListener);
            this.tvAction.setOnClickListener(viewModelAccountListener);
            this.btnSubmit.setOnClickListener(viewModelCodeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvAction.setEnabled(verified);
            this.tvAction.setBackground(tvActionBackground);
            this.tvAction.setTextColor(tvActionTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The phone value is shown as tvAction's text.
            TextViewBindingAdapter.setText(this.tvAction, phone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnSubmit.setBackground(btnSubmitBackground);
            this.btnSubmit.setTextColor(btnSubmitTextColor);
        }
        // Runs the title bar's own pending bindings after this binding's views are updated.
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits, or if the included title bar still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies every mask. The title bar is invalidated too, so both rebind
            // fully.
            dirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateRegistration: 0 verified, 1 phone, 2
        // submitEnabled. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerified((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitEnabled((ObservableField) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeViewModelVerified(ObservableField ViewModelVerified, int fieldId) {
        // Sets the field's bit and returns true so a rebind follows. A change reported with
        // another fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField ViewModelPhone, int fieldId) {
        // Sets bit 0x2 so the next pass rereads phone and resets tvAction's text.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableField ViewModelSubmitEnabled, int fieldId) {
        // Sets bit 0x4 so the next pass restyles btnSubmit.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. It sets 0x8, which is in every mask, so registrations,
        // callbacks, text and styles are all recomputed for the new model. Any other id returns
        // false.
        if (4 == variableId) {
            this.mViewModel = (YtdForgetPasswordViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each listener calls execute on its presenter. executeBindings assigns presenter before it
     * attaches the listener.
     */
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        public ActionCallback presenter;

        @Override
        public final void onClick(android.view.View view) {
            this.presenter.execute();
        }
    }
    public static final class SubmitClickListener implements android.view.View.OnClickListener{
        public ActionCallback presenter;

        @Override
        public final void onClick(android.view.View view) {
            this.presenter.execute();
        }
    }
    public static final class BackClickListener implements android.view.View.OnClickListener{
        public ActionCallback presenter;

        @Override
        public final void onClick(android.view.View view) {
            this.presenter.execute();
        }
    }
    public static final class TextClickListener implements android.view.View.OnClickListener{
        public ActionCallback presenter;

        @Override
        public final void onClick(android.view.View view) {
            this.presenter.execute();
        }
    }
}
