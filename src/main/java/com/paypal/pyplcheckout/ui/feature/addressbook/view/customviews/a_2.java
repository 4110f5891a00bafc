/*
 * Bundles the refresh, load-more, network-result and dialog-cancel callbacks of the news, bearing
 * and product screens into one class. The selector given at construction picks which screen's
 * handler runs in each callback method. The target is cast to that screen's type only when the
 * callback fires. A selector with no case in a method makes that method a no-op, so an instance
 * effectively serves only the callback its selector belongs to. Most cases read fields of the
 * target's view model that the finished request has already filled, then write to adapters,
 * dialogs or bindings held by the activity.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import androidx.annotation.NonNull;

import com.paypal.pyplcheckout.ui.feature.home.customviews.b_2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.ui.bearing.BearingLibraryParameterListener;
import com.tellabex.emdoctor.ui.bearing.BearingParamDialog;
import com.tellabex.emdoctor.ui.bearing.SearchBearingParameterListener;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;

import app.databinding.AbstractSearchBearingBinding;
import app.dispatch.BoolCallbackTask;
import app.listener.MultiEventListener;
import app.motor.ui.PrefToggleListener;
import app.motormodel.ui.MotorBenefitCallback;
import app.net.ResultListener;
import app.ui.dialog.GreyConfirmDialog;
import app.util.CommonHelper;
import bolts.Task;

/**
 * One callback class for several owners: selector picks the case, and target must be an instance
 * of the class that case casts it to. Selectors with no case do nothing.
 */
public final class a_2 implements OnLoadMoreListener, OnRefreshListener, ResultListener, GreyConfirmDialog.CancelListener {
    /**
     * Each value is handled by exactly one method: 9 by onLoadMore, 4 by onRefresh, 5, 6, 7, 12
     * and 13 by onResult, and 14 by onCancel; all other methods ignore it.
     */
    public final int selector;
    /**
     * Held as Object and cast per case, so passing the wrong screen fails with ClassCastException
     * only when the callback runs.
     */
    public final Object target;

    public a_2(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        switch (selector) {
            case 9: {
                // Home news: asks for the next page, then redraws the list and ends the load-more
                // state (b_2 case 2).
                YtdNavigationFragment fragment = (YtdNavigationFragment) target;
                YtdNavigationViewModel viewModel = (YtdNavigationViewModel) fragment.viewModel;
                // pageNo is raised before loadNewsPage is called, so anything the load reads from
                // pageNo already sees the next page, e.g. 1 becomes 2.
                viewModel.pageNo++;
                // Bolts runs continueWith whether the task succeeded or failed. UI_THREAD_EXECUTOR
                // puts the continuation on the main thread, where it can touch views and the
                // refresh layout passed along.
                viewModel.loadNewsPage(fragment.getContext())
                        .continueWith(new BoolCallbackTask(new b_2(2, fragment, refreshLayout), 0), Task.UI_THREAD_EXECUTOR);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        switch (selector) {
            case 4:
                // Bearing library: pull to refresh reloads page one without the loading dialog.
                ((YtdBearingLibraryActivity) target).loadData(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(boolean success) {
        switch (selector) {
            case 5: {
                // Bearing library: a bearing's geometry has come; it is shown, editable only in the
                // custom library.
                YtdBearingLibraryActivity activity = (YtdBearingLibraryActivity) target;
                // Loading is dismissed before the success check, so a failed request still clears
                // the indicator.
                activity.dismissLoading();
                if (!success) return;
                YtdBearingLibraryViewModel viewModel = (YtdBearingLibraryViewModel) activity.viewModel;
                // The parameter dialog is built once per activity and cached in dialog2, and its
                // callback is attached only at that time; later results reuse the same dialog.
                if (activity.dialog2 == null) {
                    activity.dialog2 = new BearingParamDialog(activity);
                    activity.dialog2.callback = new BearingLibraryParameterListener(activity);
                }
                // The bearing and the editable flag are assigned on every result, not only on
                // creation, because the cached dialog is reused across bearings.
                activity.dialog2.bearingModel = viewModel.bearingParam;
                activity.dialog2.inputEnabled = viewModel.isCustomLib(viewModel.bearingLib);
                activity.dialog2.fillInputs();
                activity.dialog2.setInputsEnabled();
                activity.dialog2.show();
                return;
            }
            case 6: {
                // Bearing search: the found bearings replace the history panel.
                YtdSearchBearingActivity activity = (YtdSearchBearingActivity) target;
                YtdSearchBearingViewModel viewModel = (YtdSearchBearingViewModel) activity.viewModel;
                // This case ignores success, so the list, the empty view and the refresh state are
                // updated from whatever searchResults holds, even after a failed search.
                activity.setLoading(true);
                // The adapter's list is replaced by reference with the view model's results, and
                // then the whole list is redrawn.
                activity.bearingAdapter.bearings = viewModel.searchResults;
                activity.bearingAdapter.notifyDataSetChanged();
                // The empty view is updated after the adapter holds the new list, so it reflects
                // the new result count.
                activity.updateBearingEmptyView();
                ((AbstractSearchBearingBinding) activity.binding).refreshLayout.finishRefresh();
                ((AbstractSearchBearingBinding) activity.binding).refreshLayout.setNoMoreData(viewModel.noMoreData);
                return;
            }
            case 7: {
                // Bearing search: a saved bearing shows up once the search runs again.
                SearchBearingParameterListener listener = (SearchBearingParameterListener) target;
                // A failed save leaves the shown results unchanged.
                if (success) {
                    listener.activity.searchBearing();
                }
                return;
            }
            case 12: {
                // Product list: the server's answer to a delete; the rows were already removed.
                YtdMotorModelActivity activity = (YtdMotorModelActivity) target;
                // success is ignored here; updateEmptyState runs whatever the server answered.
                activity.updateEmptyState();
                return;
            }
            case 13: {
                // Product diagnosis: the benefit has been checked.
                MotorBenefitCallback callback = (MotorBenefitCallback) target;
                YtdMotorModelActivity activity = callback.activity;
                // The activity is reached through the callback's activity field; on failure
                // nothing is shown.
                if (!success) return;
                // The confirm dialog is created lazily and kept on the activity, so both branches
                // below reuse the same instance.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new GreyConfirmDialog(activity);
                }
                if (((YtdMotorModelViewModel) activity.viewModel).hasBenefit) {
                    // The preference defaults to false when it was never written, so the prompt
                    // appears until the user opts out.
                    boolean noMoreReminder = YTDPrefUtil.getBoolean(CommonHelper.noMoreReminderKey, false);
                    boolean unlimited = false;
                    YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
                    if (accountModel != null) {
                        YTDUserInfoModel userInfo = accountModel.getUserInfo();
                        // A noise-analyzer benefit of -1 counts as unlimited. A null account, user
                        // info or benefit map leaves unlimited false.
                        if (userInfo != null && userInfo.getBenefitMap() != null && userInfo.getBenefitMap().getNoiseAnalyzer() == -1) {
                            unlimited = true;
                        }
                    }
                    // Either condition skips the prompt and deducts at once; e.g. a preference of
                    // false with a benefit of -1 still deducts without asking.
                    if (noMoreReminder || unlimited) {
                        activity.deductBenefit();
                    } else {
                        // The check box starts ticked. Check changes go to PrefToggleListener(1),
                        // and the dialog's action goes to MultiEventListener kind 0 on the
                        // activity.
                        activity.loadingDialog.setChecked(true);
                        activity.loadingDialog.showWithCheck(activity.getString(R.string.diagnose_deduct_benefit_hint),
                                new MultiEventListener(0, activity), new PrefToggleListener(1));
                    }
                } else {
                    // The same cached dialog serves both branches, so setChecked(false) resets a
                    // tick left from the deduction prompt. The dialog then takes a title, a
                    // message and two button labels.
                    activity.loadingDialog.setChecked(false);
                    activity.loadingDialog.showWithAll(activity.getString(R.string.pub_hint2),
                            activity.getString(R.string.diagnose_no_benefit_confirm),
                            activity.getString(R.string.pub_dialog_cancel), activity.getString(R.string.confirm_to_go),
                            new androidx.activity.result.b_2());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (selector) {
            case 14:
                // Model search: the deduction was confirmed.
                ((YtdSearchModelActivity) target).deductUserBenefit();
                return;
            default:
                return;
        }
    }
}
