/*
 * Routes callbacks from text fields, grey confirm dialogs and result notifications to one of
 * several screens. The int kind, fixed at construction, decides which type the untyped target is
 * cast to in onCancel and onResult. onTextEdited always derives a rated speed on the
 * motor-parameter screen. onCancel either forwards to a confirm listener or stops recording on the
 * folder screen. onResult hides loading indicators, refreshes the order list, or rebuilds the
 * navigation header, menu counts and daily chart. A kind paired with a target of another type
 * fails with a ClassCastException at the cast.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import repository.SavedVideoRepository;
import analyzer.ui.ConfirmListener;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.account.YtdAnalyzerStatisticModel;
import com.tellabex.emdoctor.model.YtdNavigationMenuModel;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdManagerMotorModelActivity;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.imgload.YTDImgLoader;

import app.databinding.AbstractHomeBinding;
import app.databinding.MotorParameterBinding2;
import app.ui.dialog.GreyConfirmDialog;
import app.ui.dialog.PrivacyDialog;
import app.net.ResultListener;

import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Listener shared by several callers; where a callback serves more than one
 * caller, {@code kind} selects the behaviour and {@code target} is the object it acts on.
 */
public final class MultiListener
        implements ResultListener,
        YTDEditText.TextChangeListener,
        GreyConfirmDialog.CancelListener,
        PrivacyDialog.DisagreeCallback {

    /**
     * Chooses the branch in onCancel and onResult; any value not tested by a switch falls to that
     * switch's default case.
     */
    public final int kind;
    /**
     * The screen or listener the callbacks act on; its runtime type must match the cast made by
     * the branch that kind selects.
     */
    public final Object target;

    public MultiListener(int k, Object t) {
        kind = k;
        target = t;
    }

    @Override
    public void onTextEdited(CharSequence s) {
        // This cast ignores kind, so this callback only works when target is the motor-parameter
        // activity.
        YtdInputMotorParameterActivity activity = (YtdInputMotorParameterActivity) target;
        String poles = ((MotorParameterBinding2) activity.binding).poleNumInput.getValue();
        // Both the edited value and the pole count must be non-empty; otherwise the rated speed
        // field keeps its current value.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(poles)) {
            // Evaluated left to right as value*60/poles*2. For example, 50 with 4 poles gives
            // 3000/4 = 750, then times 2 = 1500. A pole count of 0 gives an infinite double rather
            // than an exception.
            double speed = YTDParseUtil.parseDouble(s.toString()) * 60 / YTDParseUtil.parseDouble(poles) * 2;
            // Rounded half-up to two decimal places before it is written to the rated speed input.
            String rounded = YTDArithHelper.roundToString(String.valueOf(speed), 2, RoundingMode.HALF_UP);
            ((MotorParameterBinding2) activity.binding).ratedSpeedInput.setValue(String.valueOf(rounded));
        }
    }

    @Override
    public void onCancel() {
        // Kind 7 forwards the cancel to a confirm listener; every other kind treats target as the
        // folder activity.
        switch (kind) {
            case 7:
                ConfirmListener listener = (ConfirmListener) target;
                // A null target is tolerated only in this branch; the default branch dereferences
                // it directly.
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
            default:
                YtdFolderActivity activity = (YtdFolderActivity) target;
                SamplingManager samplingManager = activity.samplingManager;
                // Cancels the pending record before sampling stops, then sets the activity back to
                // idle so its UI shows that no recording is active.
                samplingManager.cancelRecord();
                samplingManager.stopSampling();
                activity.setRecordStatus(RecordStatus.RECORD_IDLE);
                break;
        }
    }

    @Override
    public void onResult(boolean success) {
        // Kinds 5 and 8 only hide a loading indicator and ignore success. Kind 10 and the default
        // case act only when success is true.
        switch (kind) {
            case 5:
                YtdSearchBearingActivity searchActivity = (YtdSearchBearingActivity) target;
                searchActivity.dismissLoading();
                break;

            case 8:
                YtdManagerMotorModelActivity motorActivity = (YtdManagerMotorModelActivity) target;
                motorActivity.dismissLoading();
                break;

            case 10:
                YtdNavigationFragment fragment = (YtdNavigationFragment) target;
                if (success) {
                    YTDAccountManager accountManager = YTDAccountManager.getInstance();
                    ((YtdNavigationViewModel) fragment.viewModel).loadingState.set(accountManager.isLogin());
                    // Picks the discounted wording for the VIP button text in each branch below.
                    boolean hasActivity = accountManager.hasActivity();
                    String vipText;
                    YTDAccountModel accountModel = accountManager.getAccountModel();
                    // With no account model, the else branch zeroes all three menu counts and the
                    // statistics views.
                    if (null != accountModel) {
                        YTDUserInfoModel userInfo = accountModel.getUserInfo();
                        if (userInfo != null) {
                            // Falls back to the bundled logo when the user has no head picture
                            // set.
                            if (!TextUtils.isEmpty(userInfo.getHeadPic())) {
                                YTDImgLoader.loadImage(userInfo.getHeadPic(), ((AbstractHomeBinding) fragment.binding).avatarImage);
                            } else {
                                ((AbstractHomeBinding) fragment.binding).avatarImage.setImageResource(R.drawable.ytd_logo);
                            }
                            ((AbstractHomeBinding) fragment.binding).userNameText.setText(userInfo.getUserName());
                            // The member level is compared with literal strings; any level other
                            // than VIP, TRIAL or EXPERIENCE shows the ordinary member label.
                            if ("VIP".equals(userInfo.getMemberLevel())) {
                                vipText = hasActivity ? fragment.getString(R.string.navigation_discounted_renew) : fragment.getString(R.string.profile_to_renew);
                                String vipMember = fragment.getString(R.string.vip_member);
                                ((AbstractHomeBinding) fragment.binding).memberLevelText.setText(vipMember);
                            } else {
                                vipText = hasActivity ? fragment.getString(R.string.navigation_discounted_vip) : fragment.getString(R.string.navigation_buy_vip);
                                String memberLevel = fragment.getString(R.string.ordinary_member);
                                if ("TRIAL".equals(userInfo.getMemberLevel())) {
                                    memberLevel = fragment.getString(R.string.trial_member);
                                } else if ("EXPERIENCE".equals(userInfo.getMemberLevel())) {
                                    memberLevel = fragment.getString(R.string.experience_member);
                                }
                                ((AbstractHomeBinding) fragment.binding).memberLevelText.setText(memberLevel);
                            }
                            // Menu item 0 shows the saved video count, item 1 the view model's
                            // pageCount and item 2 its spareIndex, so the list must hold at least
                            // three items.
                            YtdNavigationMenuModel menuModel = ((YtdNavigationViewModel) fragment.viewModel).menuItems.get(0);
                            ArrayList items = SavedVideoRepository.Holder.INSTANCE.savedVideoModels;
                            // An empty or missing saved-video list counts as 0.
                            int count = YTDListUtils.isEmpty(items) ? 0 : items.size();
                            menuModel.setCount(count);
                            ((YtdNavigationViewModel) fragment.viewModel).menuItems.get(1).setCount(((YtdNavigationViewModel) fragment.viewModel).pageCount);
                            ((YtdNavigationViewModel) fragment.viewModel).menuItems.get(2).setCount(((YtdNavigationViewModel) fragment.viewModel).spareIndex);
                            // A single notify after all three counts are set redraws the menu.
                            fragment.menuAdapter.notifyDataSetChanged();
                        } else {
                            // Without user info the VIP button text is blanked and the menu counts
                            // keep their previous values.
                            vipText = "";
                        }
                        YtdAnalyzerStatisticModel statistic = accountModel.getStatisticModel();
                        if (statistic != null) {
                            ((AbstractHomeBinding) fragment.binding).todayCountText.setText(String.valueOf(statistic.getCurrentDayNum()));
                            ((AbstractHomeBinding) fragment.binding).totalCountText.setText(fragment.getString(R.string.navigation_total_analyze_count, statistic.getTotalNum()));
                            // A total of zero shows the no-analysis hint. A nonzero total still
                            // hides the chart when every daily entry is zero, showing the
                            // navigation_30_no_analyze_hint text instead.
                            if (statistic.getTotalNum() != 0) {
                                boolean hasAnalysis = false;

                                // Stops at the first positive daily count; for example, [0, 0, 3]
                                // sets hasAnalysis at index 2.
                                for (int i = 0; i < statistic.getDailyNumList().size(); ++i) {
                                    if (statistic.getDailyNumList().get(i) > 0) {
                                        hasAnalysis = true;
                                        break;
                                    }
                                }

                                if (hasAnalysis) {
                                    ((AbstractHomeBinding) fragment.binding).dailyChart.setPointsY(statistic.getDailyNumList());
                                    ((AbstractHomeBinding) fragment.binding).dailyChart.setVisibility(View.VISIBLE);
                                    ((AbstractHomeBinding) fragment.binding).analyzeHintText.setVisibility(View.GONE);
                                } else {
                                    ((AbstractHomeBinding) fragment.binding).dailyChart.setVisibility(View.GONE);
                                    ((AbstractHomeBinding) fragment.binding).analyzeHintText.setVisibility(View.VISIBLE);
                                    ((AbstractHomeBinding) fragment.binding).analyzeHintText.setText(fragment.getString(R.string.navigation_30_no_analyze_hint));
                                }
                            } else {
                                ((AbstractHomeBinding) fragment.binding).dailyChart.setVisibility(View.GONE);
                                ((AbstractHomeBinding) fragment.binding).analyzeHintText.setVisibility(View.VISIBLE);
                                ((AbstractHomeBinding) fragment.binding).analyzeHintText.setText(fragment.getString(R.string.navigation_no_analyze_hint));
                            }
                        }
                    } else {
                        // With no account model, the non-VIP button wording is used and every
                        // counter is reset to zero.
                        vipText = hasActivity ? fragment.getString(R.string.navigation_discounted_vip) : fragment.getString(R.string.navigation_buy_vip);
                        ((YtdNavigationViewModel) fragment.viewModel).menuItems.get(0).setCount(0);
                        ((YtdNavigationViewModel) fragment.viewModel).menuItems.get(1).setCount(0);
                        ((YtdNavigationViewModel) fragment.viewModel).menuItems.get(2).setCount(0);
                        fragment.menuAdapter.notifyDataSetChanged();
                        ((AbstractHomeBinding) fragment.binding).todayCountText.setText("0");
                        ((AbstractHomeBinding) fragment.binding).totalCountText.setText(fragment.getString(R.string.navigation_total_analyze_count, 0));
                        ((AbstractHomeBinding) fragment.binding).dailyChart.setVisibility(View.GONE);
                        ((AbstractHomeBinding) fragment.binding).analyzeHintText.setVisibility(View.VISIBLE);
                        ((AbstractHomeBinding) fragment.binding).analyzeHintText.setText(fragment.getString(R.string.navigation_no_analyze_hint));
                    }
                    ((AbstractHomeBinding) fragment.binding).vipButtonText.setText(vipText);
                }
                break;
            default:
                // Any kind not matched above treats target as the order activity.
                YtdProfileOrderActivity orderActivity = (YtdProfileOrderActivity) target;
                if (success) {
                    // The order list is refreshed only on success; a failure leaves it unchanged.
                    orderActivity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
