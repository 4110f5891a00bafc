/*
 * Binds the member center layout to a YtdMemberCenterViewModel. It maps the inflated view tree,
 * watches five observable fields of the view model, and pushes their values into tab colors, the
 * visibility of the price, renew and loading views, a shared price text, and click listeners that
 * forward to the view model's commands. Changes come in through setVariable or onFieldChange,
 * which set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose bits are set. The included title bar
 * binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.RoundImageView;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import command.ActionCallback;

/**
 * Concrete binding over MemberCenterBinding, which holds the views passed to its constructor and
 * the viewModel field written in setVariable.
 */
public final class MemberCenterBinding2
extends MemberCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the bindings array: views at indexes 0 to 14, the title bar include at
        // 15, and id-only views at 16 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The root (slot 0) contains include_base_title_bar, and its binding is stored at index 15
        // of the array.
        sIncludes.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{15}, new int[]{R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id rather than by layout tag, each mapped to its fixed index in
        // the bindings array.
        sViewsWithIds.put(R.id.rl_top, 16);
        sViewsWithIds.put(R.id.iv_my_head, 17);
        sViewsWithIds.put(R.id.tv_user_name, 18);
        sViewsWithIds.put(R.id.tv_member_level, 19);
        sViewsWithIds.put(R.id.tv_experience_sell, 20);
        sViewsWithIds.put(R.id.vp_container, 21);
    }
    // variables
    @Nullable
    public MemberCenterBinding2.HeadClickListener mHeadClickListener;
    @Nullable
    public MemberCenterBinding2.ProfileClickListener mProfileClickListener;
    @Nullable
    public MemberCenterBinding2.VipClickListener mVipClickListener;
    @Nullable
    public MemberCenterBinding2.ExperienceClickListener mExperienceClickListener;
    @Nullable
    public MemberCenterBinding2.SettingsClickListener mSettingsClickListener;
    // bits 0x1-0x10: observable fields, 0x20: view model, 0x40: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final IncludeBaseTitleBarBinding mTitleBar;
    @NonNull
    public final TextView mMemberLevelText;
    @NonNull
    public final LinearLayout mExperienceLayout;
    @NonNull
    public final TextView mExperienceSellText;
    @NonNull
    public final LinearLayout mLevelLayout;

    /**
     * mapBindings walks root once and fills a 22-slot array using sIncludes and sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public MemberCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MemberCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these indexes must match the superclass constructor's parameter order; a
        // wrong index throws ClassCastException at inflation or wires the wrong view.
        super(bindingComponent, root
            , (RoundImageView) bindings[17]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (YTDViewPager) bindings[21]
            );
        // Clears the layout tags mapBindings used to locate these views now that each one is held
        // in a field.
        this.payPriceLayout.setTag(null);
        this.agreementLayout.setTag(null);
        this.mTitleBar = (IncludeBaseTitleBarBinding) bindings[15];
        // Registers the include as a child binding, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.mTitleBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mMemberLevelText = (TextView) bindings[10];
        this.mMemberLevelText.setTag(null);
        this.mExperienceLayout = (LinearLayout) bindings[11];
        this.mExperienceLayout.setTag(null);
        this.mExperienceSellText = (TextView) bindings[12];
        this.mExperienceSellText.setTag(null);
        this.mLevelLayout = (LinearLayout) bindings[9];
        this.mLevelLayout.setTag(null);
        this.payLayout.setTag(null);
        this.renewLayout.setTag(null);
        this.tvUserService.setTag(null);
        this.normalTabText.setTag(null);
        this.upgradeText.setTag(null);
        this.loadingText.setTag(null);
        this.payPriceText.setTag(null);
        this.vipTabText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Forces a full first bind; the flags start at -1 but are replaced with 0x40 here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs: 0x40 is in every mask tested in executeBindings, so every block
        // runs on the next pass whatever other bits were set.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set, or if the title bar has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one handled here. The value is cast without a check, so an
        // object of another type throws ClassCastException; any other id returns false.
        if (4 == variableId) {
            this.viewModel = (YtdMemberCenterViewModel) variable;
            synchronized(this) {
                // Bit 0x20 makes the next pass re-read every command and observable field from the
                // new model and re-register the field listeners.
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 vipFlag, 1
        // showDiscountFlag, 2 showRenewFlag, 3 priceText, 4 loadingFlag. The unchecked casts rely
        // on that mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPayPrice((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRenew((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPayText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowLoading((ObservableField<Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so nothing is marked dirty.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports from set(); returning true
     * makes the base class schedule a rebind with bit 0x1 set. Other field ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModelVipVisible(ObservableField<Boolean> ViewModelVipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showDiscountFlag, marking bit 0x2.
     */
    private boolean onChangeViewModelShowPayPrice(ObservableField<Boolean> ViewModelShowPayPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showRenewFlag, marking bit 0x4.
     */
    private boolean onChangeViewModelShowRenew(ObservableField<Boolean> ViewModelShowRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for priceText, marking bit 0x8.
     */
    private boolean onChangeViewModelPayText(ObservableField<String> ViewModelPayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for loadingFlag, marking bit 0x10.
     */
    private boolean onChangeViewModelIsShowLoading(ObservableField<Boolean> ViewModelIsShowLoading, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a field change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPayTextGet = null;
        int viewModelShowPayPriceViewVISIBLEViewINVISIBLE = 0;
        int viewModelShowPayPriceViewGONEViewVISIBLE = 0;
        int viewModelShowPayPriceViewVISIBLEViewGONE = 0;
        int viewModelIsShowLoadingViewVISIBLEViewINVISIBLE = 0;
        int viewModelShowRenewViewGONEViewVISIBLE = 0;
        int viewModelShowRenewViewVISIBLEViewGONE = 0;
        int normalTabTextColor = 0;
        int vipTabTextColor = 0;
        MemberCenterBinding2.SettingsClickListener viewModelAgreementCommandGetAction = null;
        MemberCenterBinding2.HeadClickListener viewModelServiceCommandGetActionAction3 = null;
        MemberCenterBinding2.VipClickListener viewModelRenewCommandGetActionAction2 = null;
        MemberCenterBinding2.ProfileClickListener viewModelUpgradeCommandGetActionAction4 = null;
        MemberCenterBinding2.ExperienceClickListener viewModelPayCommandGetActionAction1 = null;
        ObservableField<Boolean> viewModelVipVisible = null;
        ObservableField<Boolean> viewModelIsShowLoading = null;
        ObservableField<String> viewModelPayText = null;
        ObservableField<Boolean> viewModelShowPayPrice = null;
        ObservableField<Boolean> viewModelShowRenew = null;
        // Read once and used by every block below. A null model leaves every field null, so the
        // booleans unbox to false and the price text stays null.
        YtdMemberCenterViewModel viewModel = this.viewModel;
        ActionCallback viewModelAgreementCommand = null;
        ActionCallback viewModelPayCommand = null;
        ActionCallback viewModelUpgradeCommand = null;
        ActionCallback viewModelServiceCommand = null;
        ActionCallback viewModelRenewCommand = null;

        // 0x7f covers the five field bits, the view-model bit and invalidate-all. For example, a
        // priceText change alone (0x8) enters here, skips the 0x60 listener block and runs only
        // the 0x68 text block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands are re-read only when the model was replaced or everything was invalidated,
            // never on a field change.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeCommand
                        viewModelUpgradeCommand = viewModel.upgradeCommand;
                        // read viewModel.agreementCommand; tvUserService opens it too
                        viewModelServiceCommand = viewModel.agreementCommand;
                        // read viewModel.renewCommand
                        viewModelRenewCommand = viewModel.renewCommand;
                        // read viewModel.agreementCommand
                        viewModelAgreementCommand = viewModel.agreementCommand;
                        // read viewModel.payCommand
                        viewModelPayCommand = viewModel.payCommand;
                    }


                    // Each listener is created once and kept; only its action is swapped. A null
                    // command leaves the local null, so the view gets a null listener while the
                    // cached one keeps its old action. The pairs are:
                    // upgradeCommand/ProfileClickListener/upgradeText,
                    // agreementCommand/HeadClickListener/tvUserService,
                    // renewCommand/VipClickListener/renewLayout,
                    // agreementCommand/SettingsClickListener/agreementLayout,
                    // payCommand/ExperienceClickListener/payLayout.
                    if (viewModelUpgradeCommand != null) {
                        viewModelUpgradeCommandGetActionAction4 = mProfileClickListener;
                        if (viewModelUpgradeCommandGetActionAction4 == null) {
                            mProfileClickListener = viewModelUpgradeCommandGetActionAction4 = new MemberCenterBinding2.ProfileClickListener();
                        }
                        viewModelUpgradeCommandGetActionAction4.action = viewModelUpgradeCommand;
                    }
                    if (viewModelServiceCommand != null) {
                        viewModelServiceCommandGetActionAction3 = mHeadClickListener;
                        if (viewModelServiceCommandGetActionAction3 == null) {
                            mHeadClickListener = viewModelServiceCommandGetActionAction3 = new MemberCenterBinding2.HeadClickListener();
                        }
                        viewModelServiceCommandGetActionAction3.action = viewModelServiceCommand;
                    }
                    if (viewModelRenewCommand != null) {
                        viewModelRenewCommandGetActionAction2 = mVipClickListener;
                        if (viewModelRenewCommandGetActionAction2 == null) {
                            mVipClickListener = viewModelRenewCommandGetActionAction2 = new MemberCenterBinding2.VipClickListener();
                        }
                        viewModelRenewCommandGetActionAction2.action = viewModelRenewCommand;
                    }
                    if (viewModelAgreementCommand != null) {
                        viewModelAgreementCommandGetAction = mSettingsClickListener;
                        if (viewModelAgreementCommandGetAction == null) {
                            mSettingsClickListener = viewModelAgreementCommandGetAction = new MemberCenterBinding2.SettingsClickListener();
                        }
                        viewModelAgreementCommandGetAction.action = viewModelAgreementCommand;
                    }
                    if (viewModelPayCommand != null) {
                        viewModelPayCommandGetActionAction1 = mExperienceClickListener;
                        if (viewModelPayCommandGetActionAction1 == null) {
                            mExperienceClickListener = viewModelPayCommandGetActionAction1 = new MemberCenterBinding2.ExperienceClickListener();
                        }
                        viewModelPayCommandGetActionAction1.action = viewModelPayCommand;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipVisible
                        viewModelVipVisible = viewModel.vipFlag;
                    }
                    // updateRegistration moves the slot 0 listener onto the current field object;
                    // with a null field the slot is simply unregistered.
                    updateRegistration(0, viewModelVipVisible);

                    // read viewModel.vipVisible.get()
                    boolean vipVisible = ViewDataBinding.safeUnbox(viewModelVipVisible != null ? viewModelVipVisible.get() : null);
                    if ((dirtyFlags & 0x61L) != 0) {
                        if (vipVisible) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // vipFlag true gives the vip tab white and the normal tab white66; false or
                    // null gives the reverse. Colors are resolved from each view's own resources
                    // every time this block runs.
                    vipTabTextColor = vipVisible ? ViewDataBinding.getColorFromResource(this.vipTabText, com.tellabex.tools.R.color.white)
                            : ViewDataBinding.getColorFromResource(this.vipTabText, R.color.white66);
                    normalTabTextColor = vipVisible ? ViewDataBinding.getColorFromResource(this.normalTabText, R.color.white66)
                            : ViewDataBinding.getColorFromResource(this.normalTabText, com.tellabex.tools.R.color.white);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPayPrice
                        viewModelShowPayPrice = viewModel.showDiscountFlag;
                    }
                    // Slot 1 follows showDiscountFlag, which drives three visibilities at once.
                    updateRegistration(1, viewModelShowPayPrice);

                    // read viewModel.showPayPrice.get()
                    boolean showPayPrice = ViewDataBinding.safeUnbox(viewModelShowPayPrice != null ? viewModelShowPayPrice.get() : null);
                    if ((dirtyFlags & 0x62L) != 0) {
                        if (showPayPrice) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // For example, with showPayPrice false the values are INVISIBLE, VISIBLE and
                    // GONE. payPriceText then keeps its space, while payPriceLayout collapses.
                    viewModelShowPayPriceViewVISIBLEViewINVISIBLE = showPayPrice ? View.VISIBLE : View.INVISIBLE;
                    viewModelShowPayPriceViewGONEViewVISIBLE = showPayPrice ? View.GONE : View.VISIBLE;
                    viewModelShowPayPriceViewVISIBLEViewGONE = showPayPrice ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRenew
                        viewModelShowRenew = viewModel.showRenewFlag;
                    }
                    // Slot 2 follows showRenewFlag, which picks one of two mutually exclusive
                    // layouts.
                    updateRegistration(2, viewModelShowRenew);

                    // read viewModel.showRenew.get()
                    boolean showRenew = ViewDataBinding.safeUnbox(viewModelShowRenew != null ? viewModelShowRenew.get() : null);
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (showRenew) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // The two values are always opposites, so exactly one of mLevelLayout and
                    // mExperienceLayout is visible.
                    viewModelShowRenewViewVISIBLEViewGONE = showRenew ? View.VISIBLE : View.GONE;
                    viewModelShowRenewViewGONEViewVISIBLE = showRenew ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payText
                        viewModelPayText = viewModel.priceText;
                    }
                    // Slot 3 follows priceText; the field is registered even when its value is
                    // null.
                    updateRegistration(3, viewModelPayText);


                    // A null field leaves viewModelPayTextGet null, and that null is then passed
                    // to both text views.
                    if (viewModelPayText != null) {
                        // read viewModel.payText.get()
                        viewModelPayTextGet = viewModelPayText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLoading
                        viewModelIsShowLoading = viewModel.loadingFlag;
                    }
                    // Slot 4 follows loadingFlag.
                    updateRegistration(4, viewModelIsShowLoading);

                    // read viewModel.isShowLoading.get()
                    boolean isShowLoading = ViewDataBinding.safeUnbox(viewModelIsShowLoading != null ? viewModelIsShowLoading.get() : null);
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (isShowLoading) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // INVISIBLE rather than GONE, so the loading text keeps its place in the
                    // layout when hidden.
                    viewModelIsShowLoadingViewVISIBLEViewINVISIBLE = isShowLoading ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // View writes happen after all values are computed, each gated by the same mask as its
        // value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x62L) != 0) {

            // showPayPrice true shows payPriceLayout and payPriceText and removes agreementLayout;
            // false swaps which layout is shown.
            this.payPriceLayout.setVisibility(viewModelShowPayPriceViewVISIBLEViewGONE);
            this.agreementLayout.setVisibility(viewModelShowPayPriceViewGONEViewVISIBLE);
            this.payPriceText.setVisibility(viewModelShowPayPriceViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A listener left null above, because of a null model or a null command, clears that
            // view's click listener.
            this.agreementLayout.setOnClickListener(viewModelAgreementCommandGetAction);
            this.payLayout.setOnClickListener(viewModelPayCommandGetActionAction1);
            this.renewLayout.setOnClickListener(viewModelRenewCommandGetActionAction2);
            this.tvUserService.setOnClickListener(viewModelServiceCommandGetActionAction3);
            this.upgradeText.setOnClickListener(viewModelUpgradeCommandGetActionAction4);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Both text views receive the same priceText value.
            TextViewBindingAdapter.setText(this.mMemberLevelText, viewModelPayTextGet);
            TextViewBindingAdapter.setText(this.mExperienceSellText, viewModelPayTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // showRenew true removes mExperienceLayout and shows mLevelLayout.
            this.mExperienceLayout.setVisibility(viewModelShowRenewViewGONEViewVISIBLE);
            this.mLevelLayout.setVisibility(viewModelShowRenewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Colors computed in the 0x61 block; both tabs are always updated together.
            this.normalTabText.setTextColor(normalTabTextColor);
            this.vipTabText.setTextColor(vipTabTextColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility computed in the 0x70 block from loadingFlag.
            this.loadingText.setVisibility(viewModelIsShowLoadingViewVISIBLEViewINVISIBLE);
        }
        // Runs the include's own pending bindings last, after this binding's views are set.
        executeBindingsOn(mTitleBar);
    }
    // Listener Stub Implementations
    public static final class SettingsClickListener implements View.OnClickListener {
        /**
         * Set from agreementCommand in executeBindings, and only when that command is non-null.
         */
        public ActionCallback action;

        /**
         * A click runs the command through call(); the clicked view is not used.
         */
        @Override
        public final void onClick(View arg0) {
            this.action.call();
        }
    }
    /**
     * A click runs action.execute() and ignores the view. The instance is reused across rebinds,
     * so it runs whatever command executeBindings assigned last.
     */
    public static final class ExperienceClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View arg0) {
            this.action.execute();
        }
    }
    /**
     * Reused across rebinds; a click runs the command most recently assigned from renewCommand.
     */
    public static final class VipClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View arg0) {
            this.action.execute();
        }
    }
    /**
     * Reused across rebinds; a click runs the command most recently assigned from upgradeCommand.
     */
    public static final class ProfileClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View arg0) {
            this.action.execute();
        }
    }
    /**
     * Reused across rebinds; a click runs the command most recently assigned from
     * agreementCommand, the same command the settings listener holds.
     */
    public static final class HeadClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View arg0) {
            this.action.execute();
        }
    }
}
