/*
 * Implements result, pull-to-refresh and check-change callbacks for the bearing, product,
 * motor-form, member-centre and order screens in one class. Field a selects the case, and c is
 * cast to that case's screen when the callback fires. Values with no case in a method make that
 * method a no-op. Most result cases dismiss the loading indicator before checking success, then
 * copy data the view model or repository already holds into adapters, cached dialogs or bindings.
 */
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tellabex.emdoctor.ui.bearing.BearingParamDialog;
import com.tellabex.emdoctor.ui.bearing.SearchBearingParameterListener;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;
import com.tellabex.tools.YTDPrefUtil;

import app.motor.ui.MotorParameterDialog;
import app.motormodel.MotorModelRepository;
import app.motormodel.ui.MotorBenefitCallback;
import app.net.ResultListener;
import app.ui.dialog.GreyConfirmDialog;
import app.ui.dialog.PrivacyDialog;
import app.util.CommonHelper;
import app.databinding.MemberCenterBinding;
import app.listener.MultiEventListener;
import app.router.RouteRequest;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;

import java.util.ArrayList;

/**
 * One of the app's kind+target lambda classes (its name comes from the merged build). `a` picks
 * the case, `c` is the object the case acts on. Cases: 8 = the splash's privacy-dialog agree
 * callback (AgreeClickListener reads the splash activity from `c`); 14 = member centre filled;
 * 15 = order list after a PayPal completion.
 */
public final class h_2 implements PrivacyDialog.AgreeCallback, ResultListener, OnRefreshListener,
        GreyConfirmDialog.CheckChangeListener {
    /**
     * Result cases are 2, 4, 10, 11, 14 and 15, the refresh case is 3 and the check-change case is
     * 5; each number is used by only one method.
     */
    public final int a;
    /**
     * Held as Object and cast per case, so passing the wrong screen fails with ClassCastException
     * only when the callback runs.
     */
    public final Object c;

    public h_2(int kind, Object target) {
        this.a = kind;
        this.c = target;
    }

    @Override
    public final void onResult(boolean success) {
        switch (a) {
            case 2: {
                // Bearing library: the libraries have come; the first one (already marked) is shown.
                YtdBearingLibraryActivity activity = (YtdBearingLibraryActivity) c;
                YtdBearingLibraryViewModel viewModel = (YtdBearingLibraryViewModel) activity.viewModel;
                // The adapter gets the view model's list and is redrawn even on failure; only the
                // selection below waits for success.
                activity.previewAdapter.bearingLibs = viewModel.bearingItems;
                activity.previewAdapter.notifyDataSetChanged();
                // The isEmpty check keeps onItemSelected(0) from being called when no library
                // came; with, say, three libraries, item 0 is selected.
                if (success && !viewModel.bearingItems.isEmpty()) {
                    activity.previewAdapter.itemListener.onItemSelected(0);
                }
                return;
            }
            case 4: {
                // Bearing search: a bearing's geometry has come; it is shown, editable only in the
                // custom library when no bearing is being chosen.
                YtdSearchBearingActivity activity = (YtdSearchBearingActivity) c;
                // Loading is dismissed before the success check, so a failed request still clears
                // it.
                activity.dismissLoading();
                if (!success) return;
                YtdSearchBearingViewModel viewModel = (YtdSearchBearingViewModel) activity.viewModel;
                // The field named loadingDialog holds the cached BearingParamDialog here. It is
                // built once with a SearchBearingParameterListener and reused for later bearings.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new BearingParamDialog(activity);
                    activity.loadingDialog.callback = new SearchBearingParameterListener(activity);
                }
                activity.loadingDialog.bearingModel = viewModel.bearingParam;
                // Editing needs both conditions: the screen is not picking a bearing, and the
                // bearing belongs to the custom library. If either is false, the inputs are
                // read-only.
                activity.loadingDialog.inputEnabled = !activity.isSelectBearing && viewModel.isCustomLib(viewModel.bearingLib);
                activity.loadingDialog.fillInputs();
                activity.loadingDialog.setInputsEnabled();
                activity.loadingDialog.show();
                return;
            }
            case 10: {
                // Product list: reloaded after a product was added or edited.
                YtdMotorModelActivity activity = (YtdMotorModelActivity) c;
                if (success) {
                    // The rows come from the MotorModelRepository singleton rather than the view
                    // model; on failure the adapter keeps its old rows.
                    activity.adapter.models = MotorModelRepository.SingletonHolder.instance.motorModels;
                    activity.adapter.notifyDataSetChanged();
                    activity.updateEmptyState();
                }
                return;
            }
            case 11: {
                // Product list: a product's parameters have come; they are shown for a diagnosis.
                YtdMotorModelActivity activity = (YtdMotorModelActivity) c;
                activity.dismissLoading();
                if (!success) return;
                // The dialog is built once with a MotorBenefitCallback for this activity as its
                // listener, then cached in deleteDialog and reused.
                if (activity.deleteDialog == null) {
                    activity.deleteDialog = new MotorParameterDialog(activity);
                    activity.deleteDialog.listener = new MotorBenefitCallback(activity);
                }
                YtdMotorModelViewModel viewModel = (YtdMotorModelViewModel) activity.viewModel;
                // model.set and bindModel both receive the view model's current motorParameter on
                // every result, so a reused dialog shows the latest product.
                activity.deleteDialog.model.set(viewModel.motorParameter);
                activity.deleteDialog.bindModel(viewModel.motorParameter);
                activity.deleteDialog.show();
                return;
            }
            case 14: {
                // Member centre: the member's settings, the discount flag and both package lists
                // have come; the page shows the member and the packages, and the current card of
                // the shown tab is chosen.
                YtdMemberCenterActivity activity = (YtdMemberCenterActivity) c;
                activity.dismissLoading();
                if (!success) return;
                YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) activity.viewModel;
                MemberCenterBinding binding = (MemberCenterBinding) activity.binding;
                YTDAccountManager manager = YTDAccountManager.getInstance();
                // The discount flag is refreshed from the account manager on each successful load.
                model.showDiscountFlag.set(manager.hasActivity());
                // getAccountModel is called only after isLogin is true. When logged out, userInfo
                // is null, the name shows empty and the level falls through to the ordinary label.
                YTDUserInfoModel userInfo = manager.isLogin() ? manager.getAccountModel().getUserInfo() : null;
                String level = userInfo == null ? null : userInfo.getMemberLevel();
                binding.tvUserName.setText(userInfo == null ? "" : userInfo.getUserName());
                // The constant is on the left of each equals call, so a null level reaches the
                // else branch without error; any level other than VIP, TRIAL or EXPERIENCE shows
                // as ordinary.
                if ("VIP".equals(level)) {
                    binding.tvMemberLevel.setText(R.string.vip_member);
                } else if ("TRIAL".equals(level)) {
                    binding.tvMemberLevel.setText(R.string.trial_member);
                } else if ("EXPERIENCE".equals(level)) {
                    binding.tvMemberLevel.setText(R.string.experience_member);
                } else {
                    binding.tvMemberLevel.setText(R.string.ordinary_member);
                }
                activity.experiencePackageTab.setSkuList(model.packageList);
                activity.membershipPackageTab.setSkuList(model.benefitList);
                // Boolean.TRUE.equals treats a null vipFlag value as false, which selects the
                // experience list and tab.
                boolean vip = Boolean.TRUE.equals(model.vipFlag.get());
                ArrayList list = vip ? model.benefitList : model.packageList;
                // The current page of the matching tab is the index. For example, with vip true,
                // currentPage 2 and three benefits, benefitList[2] is selected; a page at or past
                // the list size selects nothing.
                int page = vip ? activity.membershipPackageTab.adapter.currentPage : activity.experiencePackageTab.adapter.currentPage;
                if (page < list.size()) {
                    model.selectSku((YtdSkuInfoModel) list.get(page));
                }
                return;
            }
            case 15: {
                // Order list: the server has taken a PayPal payment's completion; the list is
                // loaded again and the result page opened.
                YtdProfileOrderActivity activity = (YtdProfileOrderActivity) c;
                activity.dismissLoading();
                if (!success) return;
                // The order list reload is started before navigating, with MultiEventListener kind
                // 18 on the activity as its callback.
                activity.viewModel.fetchFirstPage(activity, new MultiEventListener(18, activity));
                // isPaySuccess can only be true here, because a failed result returned earlier.
                // The route and the extra are set on the shared RouteRequest instance just before
                // navigate.
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/profile/payResult");
                request.putBoolean("isPaySuccess", true);
                request.navigate();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        switch (a) {
            case 3:
                // Bearing search: pull to refresh runs the search again from page one.
                ((YtdSearchBearingActivity) c).searchBearing();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCheckChanged(boolean checked) {
        switch (a) {
            case 5: {
                // Motor form: "don't remind me" of the deduction, kept apart for edit mode.
                YtdInputMotorParameterActivity activity = (YtdInputMotorParameterActivity) c;
                // With isEditMode true the tick is stored under editNoMoreReminderKey. Otherwise
                // it goes under noMoreReminderKey, the key the benefit check reads before
                // deducting.
                boolean editMode = ((YtdInputMotorParameterViewModel) activity.viewModel).isEditMode;
                YTDPrefUtil.setValue(editMode ? CommonHelper.editNoMoreReminderKey : CommonHelper.noMoreReminderKey, checked);
                return;
            }
            default:
                return;
        }
    }
}
