/*
 * Routes callbacks from many UI listener interfaces through one class, where each instance holds a
 * kind number and a target object fixed at construction. The methods with several possible
 * receivers (onCursorMove, onCancel, onResult) switch on kind, cast target to the matching screen
 * or helper, and forward the event. The other callbacks ignore kind and assume a single target
 * type. The two final fields are the only state, so a mismatched kind and target shows up as a
 * ClassCastException only when the callback fires. Several branches post events, navigate or
 * finish activities, and the order of those steps matters.
 */
package app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.ui.folder.YtdSearchVideoActivity;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.home.YtdWaterfallDiagramFragment;
import com.tellabex.emdoctor.ui.launch.SplashActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.motormodel.MotorModelAdapter;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.view.YtdAdvertPageView;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;

import app.ui.dialog.GreyConfirmDialog;

import analyzer.ui.ConfirmListener;
import analyzer.ui.CursorMoveListener;
import analyzer.ui.PayCallbackTask;

import app.shell.ActivityStack;

import app.databinding.AbstractSearchBearingBinding;
import app.databinding.BaseRegisterBinding;
import app.databinding.LocalAnalyzeBindingBase;

import app.motor.ui.PrefToggleListener;
import app.motormodel.ui.SearchBenefitCallback;
import app.motormodel.MotorModelRepository;
import app.model.BearingCheckHolder;
import app.permission.ActionTask;
import app.dispatch.BoolCallbackTask;
import app.dispatch.PayResultHandler;
import app.router.RouteRequest;
import app.util.CommonHelper;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class CallbackDispatcher implements
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
        app.net.ResultListener,
        GreyConfirmDialog.ConfirmListener,
        GreyConfirmDialog.CancelListener,
        CursorMoveListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        WaterfallDiagramView.CursorListener,
        YtdAdvertPageView.AdvertListener,
        YTDEditText.TextChangeListener
{
    /**
     * Picks the branch in the switching callbacks: 7 or 8 for cursor moves, 6 or 15 for cancels,
     * and 4, 13 or 14 for results; any other value falls to that method's default branch.
     */
    public final int kind;

    /**
     * Receives every forwarded call, and its runtime type must match what the kind's branch casts
     * to; a null target is tolerated only by onConfirm, which checks for it.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTextEdited(CharSequence text) {
        // Re-evaluates the submit button first; then, only while the view model's agreed flag is
        // false, it checks the account text typed in the phone field.
        YtdRegisterActivity activity = (YtdRegisterActivity) target;
        activity.updateSubmitEnabled();
        if (!((YtdRegisterViewModel) activity.viewModel).agreed) {
            String account = ((BaseRegisterBinding) activity.binding).phoneEdit.getEditableText().toString();
            boolean notEmpty = !TextUtils.isEmpty(account);
            // Chinese locale expects an 11-digit phone number, others an e-mail address
            boolean valid = YTDLanguageManager.getInstance().isChinese() ? notEmpty & account.length() == 11
                    : YTDStringUtils.isEmail(account) & notEmpty;
            ((YtdRegisterViewModel) activity.viewModel).codeError.set(valid);
        }
    }

    @Override
    public void onCursorMove(double[] spectrumData, List timeLabels, int position) {
        switch (kind) {
            // On the local-analysis screen the spectrum is refreshed, and the volume view also
            // shows the level text the view model derives for the cursor position.
            case 7: {
                YtdLocalAnalyzedActivity activity = (YtdLocalAnalyzedActivity)target;
                activity.spectrogramFragment.updateSpectrum(spectrumData, timeLabels);
                ((LocalAnalyzeBindingBase)activity.binding).volumeView.setText(((YtdLocalAnalyzedViewModel)activity.viewModel).getLevelText(position));
                return;
            }
            // The live analysis screen only refreshes the spectrum with the new cursor data.
            case 8: {
                YtdAnalyzeActivity activity = (YtdAnalyzeActivity)target;
                activity.spectrogramFragment.updateSpectrum(spectrumData, timeLabels);
                return;
            }
            // Any other kind treats target as the waterfall fragment and passes the event
            // unchanged to its spectrum adapter, dropping it while that adapter is null.
            default: {
                YtdWaterfallDiagramFragment fragment = (YtdWaterfallDiagramFragment)target;
                CursorMoveListener spectrumAdapter = fragment.spectrumAdapter;
                if (spectrumAdapter != null) {
                    spectrumAdapter.onCursorMove(spectrumData, timeLabels, position);
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Each branch answers a dialog's cancel button: kinds 6 and 15 clear a saved search
        // history, and any other kind starts a member-center payment.
        switch (kind) {
            case 6: {
                YtdSearchVideoActivity activity = (YtdSearchVideoActivity) target;
                ((YtdSearchVideoViewModel) activity.viewModel).searchHistory.clear();
                YTDPrefUtil.removeValue("SEARCH_VIDEO_HISTORY_KEY");
                ((YtdSearchVideoViewModel) activity.viewModel).isEmpty.set(Boolean.FALSE);
                activity.historyAdapter.notifyDataSetChanged();
                ((YtdSearchVideoViewModel) activity.viewModel).isEditing.set(Boolean.TRUE);
                return;
            }
            case 15: {
                // Runs the same clearing sequence for the motor-model search history, with its own
                // preference key and view-model flags.
                YtdSearchModelActivity activity = (YtdSearchModelActivity) target;
                ((YtdSearchModelViewModel) activity.viewModel).history.clear();
                YTDPrefUtil.removeValue("SEARCH_MODEL_HISTORY_KEY");
                ((YtdSearchModelViewModel) activity.viewModel).loading.set(Boolean.FALSE);
                activity.historyAdapter.notifyDataSetChanged();
                ((YtdSearchModelViewModel) activity.viewModel).showEmpty.set(Boolean.TRUE);
                return;
            }
            default: {
                // For any kind other than 6 or 15, target is the member center, so cancel there
                // triggers payImmediate.
                YtdMemberCenterActivity activity = (YtdMemberCenterActivity) target;
                activity.payImmediate();
                return;
            }
        }
    }

    @Override
    public void onResult(boolean result) {
        switch (kind) {
            case 4: {
                // Bearing search result: loading is dismissed whatever the outcome, and nothing
                // else happens on failure.
                YtdSearchBearingActivity activity = (YtdSearchBearingActivity) target;
                activity.dismissLoading();

                if (result) {
                    // On success, the chosen bearing parameter and the activity's isFront flag
                    // reach subscribers in one EventBus event, which is posted before any activity
                    // is finished.
                    BearingCheckHolder holder = new BearingCheckHolder();
                    holder.enabled = activity.isFront;
                    holder.bearingParam = ((YtdSearchBearingViewModel) activity.viewModel).bearingParam;

                    org.greenrobot.eventbus.EventBus.getDefault().post(holder);

                    // close the top two activities of the stack
                    ActivityStack stack = ActivityStack.getInstance();
                    int remaining = 2;
                    // Finishes at most two activities and returns early once the stack is empty;
                    // for example, with one activity left it finishes that one and stops.
                    while (remaining > 0) {
                        Stack<Activity> activities = stack.activities;
                        if (activities.size() <= 0) {
                            return;
                        }
                        remaining--;
                        activities.pop().finish();
                    }
                }
                return;
            }
            case 13: {
                // Motor-model list result: success refreshes the empty state and points the
                // adapter at the repository's singleton list; failure changes nothing on screen.
                YtdMotorModelActivity activity = (YtdMotorModelActivity) target;

                if (result) {
                    activity.updateEmptyState();
                    ((YtdMotorModelViewModel) activity.viewModel).getClass();
                    ArrayList models = MotorModelRepository.SingletonHolder.instance.motorModels;
                    MotorModelAdapter adapter = activity.adapter;
                    // Assigns the list reference rather than a copy, so the adapter shows whatever
                    // that shared list holds at the next redraw.
                    adapter.models = models;
                    adapter.notifyDataSetChanged();
                } else {
                    activity.getClass();
                }

                return;
            }
            case 14: {
                // Target must be the motor-model activity, even though only base-activity members
                // are used afterwards.
                YtdBaseActivity activity = (YtdMotorModelActivity) target;
                if (result) {
                    // Navigation happens only on success and before loading is dismissed;
                    // dismissLoading runs on both outcomes.
                    RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                    request.setRoute("/user/diagnose/inputMotorParameter");
                    request.putInt(3, "paramDest");
                    request.putObject(((YtdMotorModelViewModel) activity.viewModel).motorParameter, "parameterModel");
                    request.navigate();
                }
                activity.dismissLoading();
                return;
            }
            default: {
                // Any other kind expects a SearchBenefitCallback; getClass throws
                // NullPointerException for a null target even when the result is false.
                SearchBenefitCallback callback = (SearchBenefitCallback) target;
                callback.getClass();

                if (result) {
                    YtdSearchModelActivity activity = callback.activity;
                    // With the benefit, a success leads to deduction or its confirmation. Otherwise
                    // the no-benefit prompt is shown.
                    if (((YtdSearchModelViewModel) activity.viewModel).hasBenefit) {
                        boolean noMoreReminder = YTDPrefUtil.getBoolean(CommonHelper.noMoreReminderKey, false);
                        YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();

                        // Starts as limited and is cleared only when the account, its user info
                        // and its benefit map all exist and the map's noise-analyzer value is
                        // exactly -1; a missing account keeps it limited.
                        boolean benefitLimited = true;
                        if (accountModel != null) {
                            YTDUserInfoModel userInfo = accountModel.getUserInfo();
                            if (userInfo != null && userInfo.getBenefitMap() != null && userInfo.getBenefitMap().getNoiseAnalyzer() == -1) {
                                benefitLimited = false;
                            }
                        }
                        // Deducts at once when reminders were turned off or the benefit is not
                        // limited; otherwise it asks first through the confirm dialog.
                        if (noMoreReminder || !benefitLimited) {
                            activity.deductUserBenefit();
                        }
                        else {
                            // The dialog is created lazily and kept on the activity, so later
                            // results reuse one instance, and its check state is set again before
                            // each show.
                            if (activity.confirmDialog == null) {
                                activity.confirmDialog = new GreyConfirmDialog(activity);
                            }

                            // Shows the deduction hint with the checkbox preset to checked.
                            activity.confirmDialog.setChecked(true);
                            activity.confirmDialog.showWithCheck(activity.getString(R.string.diagnose_deduct_benefit_hint),
                                    new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(14, activity),
                                    new PrefToggleListener(1));

                        }
                    }
                    else {
                        // Without the benefit, the same shared dialog shows a title, a message and
                        // two button labels, with its checkbox unchecked.
                        if (activity.confirmDialog==null){
                            activity.confirmDialog = new GreyConfirmDialog(activity);
                        }
                        activity.confirmDialog.setChecked(false);
                        activity.confirmDialog.showWithAll(activity.getString(R.string.pub_hint2), activity.getString(R.string.diagnose_no_benefit_confirm),
                                activity.getString(R.string.pub_dialog_cancel), activity.getString(R.string.confirm_to_go),
                                new androidx.activity.result.b_2());
                    }
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        // A confirm press is passed on as onCancel of the target ConfirmListener, and a null
        // target turns the press into a no-op.
        ConfirmListener listener = (ConfirmListener) target;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the top news, handing both the fragment and the refresh layout
        // to the callback task.
        YtdNavigationFragment fragment = (YtdNavigationFragment) target;
        ((YtdNavigationViewModel) fragment.viewModel).loadTopNews(fragment.getContext(), new PayCallbackTask(0, fragment, refreshLayout));
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout payload) {
        // Hides the empty view before the request, so it is not shown while the next page loads.
        YtdSearchBearingActivity activity = (YtdSearchBearingActivity) target;
        ((AbstractSearchBearingBinding) activity.binding).bearingEmptyView.setVisibility(View.GONE);

        YtdSearchBearingViewModel viewModel = (YtdSearchBearingViewModel) activity.viewModel;
        ActionTask task = new ActionTask(1, activity, payload);
        // pageNo is incremented before the request, so with pageNo 1 the call fetches page 2.
        viewModel.pageNo ++;
        // The success continuation runs on the UI thread and is skipped if the task fails or is
        // cancelled, while the continueWith handler runs in every case.
        viewModel.searchBearingPage(activity).onSuccess(new BoolCallbackTask(task, 3), Task.UI_THREAD_EXECUTOR)
                .continueWith(new PayResultHandler(3, task));
    }

    @Override
    public void navigateToTabbar() {
        Activity activity = (SplashActivity) target;
        // Starts the tab bar route before finishing the splash activity.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/tabbar");
        request.navigate();
        activity.finish();
    }
}
