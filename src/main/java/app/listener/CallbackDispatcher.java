/*
 * Routes callbacks from several UI sources to the screen object passed in as target: paged
 * load-more, boolean results of network or save work, list and package selection, dialog cancel,
 * spectrogram cursor moves and tab taps. Each instance holds a fixed integer kind and a target.
 * Methods that serve more than one screen branch on kind and cast target to the activity or
 * fragment that branch expects. Most branches work through the target's binding and viewModel,
 * change shared singletons such as RouteRequest, NoiseAnalyzer, SavedVideoRepository and
 * MotorModelRepository, and then post EventBus events, finish the screen or navigate.
 */
package app.listener;

import android.view.View;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdManagerMotorModelActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdSelectMotorModelActivity;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.ui.login.YtdCancelAccountActivity;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.ui.profile.YtdUserInfoUpdateActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.view.YTDToolBarTabbarView;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import analyzer.ui.CursorMoveListener;
import repository.SavedVideoRepository;
import org.greenrobot.eventbus.EventBus;
import app.databinding.AbstractBearingLibraryBinding;
import app.databinding.LocalAnalyzeBindingBase;
import app.databinding.OrderListBindingBase;
import app.databinding.SpectrogramBinding;
import app.databinding.TabbarViewPagerBinding;
import app.diagnose.NoiseAnalyzer;
import app.ui.dialog.GreyConfirmDialog;
import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import app.model.BearingCheckHolder;
import app.model.PlainEvent;
import app.model.SimpleEvent;
import app.shell.FileHelper;
import app.home.information.InformationAdapter;
import sku.PackageSelectedListener;
import app.motormodel.MotorModelRepository;
import app.net.ResultListener;
import app.router.RouteRequest;
import app.list.ItemSelectionListener;
import bolts.Task;

/**
 * Shared listener implementation; {@code kind} selects the behaviour and
 * {@code target} is the object the callback acts on.
 */
public final class CallbackDispatcher implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ResultListener, ItemSelectionListener, GreyConfirmDialog.CancelListener, CursorMoveListener, YTDToolBarTabbarView.TabSelectedListener, PackageSelectedListener {
    /**
     * Chooses the branch in onLoadMore (7 or not), onCancel (11 or not) and onResult (8, 10, 13,
     * 16, 17, 18, 19 or the default). It is final and set once, so one instance always behaves the
     * same way.
     */
    public final int kind;
    /**
     * Cast to a different concrete type in each branch, so it must match the type that kind's
     * branch expects. Otherwise the cast throws ClassCastException when the callback fires.
     */
    public final Object target;

    /**
     * Does no checking: any kind value is accepted, and any unlisted value falls into the else or
     * default branch of the methods that switch on it.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        target = obj;
    }

    @Override
    public final void onSkuSelected(int index) {
        // Ignores kind: every call treats target as the member center screen.
        YtdMemberCenterActivity ytdMemberCenterActivity = (YtdMemberCenterActivity) target;
        // The index is used directly as a position in the view model's packageList, and the item
        // found there is passed to selectSku.
        YtdSkuInfoModel ytdSkuInfoModel = (YtdSkuInfoModel) ((YtdMemberCenterViewModel) ytdMemberCenterActivity.viewModel).packageList.get(index);
        ((YtdMemberCenterViewModel) ytdMemberCenterActivity.viewModel).selectSku(ytdSkuInfoModel);
    }

    /**
     * Maps tab indexes to view pager pages: 0 shows page 0 and 2 shows page 1. Any other index,
     * such as 1, opens the analyze route instead of a page. For example, tapping index 2 while
     * page 0 shows moves the pager to page 1 with no animation.
     */
    public final void navigateTab(int index) {
        YtdTabbarActivity ytdTabbarActivity = (YtdTabbarActivity) target;
        if (index == 0) {
            // The current item is compared first, so tapping the tab that is already shown sets
            // nothing.
            if (((TabbarViewPagerBinding) ytdTabbarActivity.binding).viewPager.getCurrentItem() != 0) {
                ((TabbarViewPagerBinding) ytdTabbarActivity.binding).viewPager.setCurrentItemAnimated(0, false);
            }
        } else if (index == 2) {
            if (((TabbarViewPagerBinding) ytdTabbarActivity.binding).viewPager.getCurrentItem() != 1) {
                ((TabbarViewPagerBinding) ytdTabbarActivity.binding).viewPager.setCurrentItemAnimated(1, false);
            }
        } else {
            // Dereferences target, so a null target fails here, before any routing happens.
            ytdTabbarActivity.getClass();
            // RouteRequest is one shared instance, so the route must be set before navigate, and
            // each navigation overwrites the previous route.
            RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
            routeRequest.setRoute("/app/analyze");
            routeRequest.navigate();
        }
    }

    @Override
    public final void onModelSelected(int index) {
        // Ignores kind and hands the selected position to the manager screen, which shows a delete
        // dialog for it.
        YtdManagerMotorModelActivity ytdManagerMotorModelActivity = (YtdManagerMotorModelActivity) target;
        ytdManagerMotorModelActivity.showDeleteDialog(index);
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout dataRequest) {
        // Kind 7 serves the bearing library; every other kind is treated as the order list.
        int i = kind;
        if (i != 7) {
            YtdProfileOrderActivity ytdProfileOrderActivity = (YtdProfileOrderActivity) target;
            ((OrderListBindingBase) ytdProfileOrderActivity.binding).emptyView.setVisibility(8);
            YtdProfileOrderViewModel orderViewModel = (YtdProfileOrderViewModel) ytdProfileOrderActivity.viewModel;
            com.paypal.pyplcheckout.ui.feature.home.customviews.b_2 dataLoader = new com.paypal.pyplcheckout.ui.feature.home.customviews.b_2(3, ytdProfileOrderActivity, dataRequest);
            // The page number is raised before the request, so the request asks for the next page.
            // For example, pageNo 1 becomes 2 and page 2 is fetched.
            orderViewModel.pageNo++;
            // The success step runs on the UI thread, and continueWith then runs its handler after
            // the task finishes, whether it succeeded or not. Both handlers get the same loader,
            // which holds the activity and the refresh layout.
            orderViewModel.requestOrderPage(ytdProfileOrderActivity).onSuccess(new BoolListDispatcher(dataLoader, 13), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher(15, dataLoader));
            return;
        }
        YtdBearingLibraryActivity ytdBearingLibraryActivity = (YtdBearingLibraryActivity) target;
        ((AbstractBearingLibraryBinding) ytdBearingLibraryActivity.binding).llNoBearing.setVisibility(8);
        YtdBearingLibraryViewModel bearingViewModel = (YtdBearingLibraryViewModel) ytdBearingLibraryActivity.viewModel;
        com.paypal.pyplcheckout.ui.feature.home.customviews.b_2 dataLoader2 = new com.paypal.pyplcheckout.ui.feature.home.customviews.b_2(1, ytdBearingLibraryActivity, dataRequest);
        // Same pre-increment rule as the order list: the request uses the already advanced page
        // number.
        bearingViewModel.pageNo++;
        // Same chain shape as the order branch, with bearing-specific handlers: a success step on
        // the UI thread, then a continuation.
        bearingViewModel.loadBearingPage(ytdBearingLibraryActivity).onSuccess(new PayResultHandler(2, dataLoader2), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher2(dataLoader2, 2));
    }

    @Override
    public final void onCancel() {
        // Kind 11 deletes records for the folder screen; any other kind resets the local analysis
        // screen.
        if (kind == 11) {
            YtdFolderActivity ytdFolderActivity = (YtdFolderActivity) target;
            // The per-user folder is resolved under this directory, so records of other users stay
            // here until the sweep below.
            File fileExternalFilesDir = ytdFolderActivity.getExternalFilesDir("record");
            YTDAccountModel yTDAccountModel = YTDAccountManager.getInstance().getAccountModel();
            // With no logged-in account there is no user number, and the per-user delete is
            // skipped.
            if (yTDAccountModel != null) {
                String userNo = yTDAccountModel.getUserNo();
                File file = new File(fileExternalFilesDir, userNo);
                FileHelper.deleteRecursively(file);
            }
            // The records folder itself is removed only when every file in it could be deleted
            deleteRecords:
            {
                // Only plain files are deleted in the loop; subdirectories are skipped.
                // File.delete removes only empty directories, so any directory left inside keeps
                // the folder in place.
                if (fileExternalFilesDir != null && fileExternalFilesDir.isDirectory()) {
                    String[] list = fileExternalFilesDir.list();
                    for (int i2 = 0; i2 < list.length; i2++) {
                        File file2 = new File(fileExternalFilesDir, list[i2]);
                        // One failed delete stops the sweep, and the later files are left alone.
                        if (file2.isFile() && !FileHelper.deleteRecursively(file2)) {
                            break deleteRecords;
                        }
                    }
                }
                // Reached only when the loop completes without a failed delete, or when the
                // directory is missing.
                if (fileExternalFilesDir != null) {
                    fileExternalFilesDir.delete();
                }
            }
            ((YtdFolderViewModel) ytdFolderActivity.viewModel).getClass();
            // The saved and selected video lists live in a shared singleton, so these edits are
            // seen by every screen that uses that repository.
            SavedVideoRepository apiHolder = SavedVideoRepository.Holder.INSTANCE;
            List<?> list2 = apiHolder.savedVideoModels;
            ((YtdFolderViewModel) ytdFolderActivity.viewModel).getClass();
            // Must run before the clear below. Clearing first would leave nothing to remove, and
            // the deleted videos would stay listed.
            list2.removeAll(apiHolder.selectedVideoModels);
            ((YtdFolderViewModel) ytdFolderActivity.viewModel).getClass();
            apiHolder.selectedVideoModels.clear();
            // Refreshes the list first, so updateEmptyState works from the shortened data.
            ytdFolderActivity.folderAdapter.notifyDataSetChanged();
            ytdFolderActivity.updateEmptyState();
            return;
        }
        YtdLocalAnalyzedActivity ytdLocalAnalyzedActivity = (YtdLocalAnalyzedActivity) target;
        BaseViewModel viewModel = ytdLocalAnalyzedActivity.viewModel;
        // The loading flag is cleared only when a view model exists.
        if (viewModel != null) {
            ((YtdLocalAnalyzedViewModel) viewModel).isLoading.set(Boolean.FALSE);
        }
        NoiseAnalyzer noiseAnalyzer = NoiseAnalyzer.InstanceHolder.INSTANCE;
        // Clears every analysis source and the motor parameter on the shared analyzer, so the
        // restarted sampling begins without earlier results.
        noiseAnalyzer.emfSource.clear();
        noiseAnalyzer.fswSource.clear();
        noiseAnalyzer.bearingSource.clear();
        noiseAnalyzer.eccentricitySource.clear();
        noiseAnalyzer.motorParameter = null;
        ((LocalAnalyzeBindingBase) ytdLocalAnalyzedActivity.binding).analyzeToolbar.setFullScreenBtn(((YtdLocalAnalyzedViewModel) ytdLocalAnalyzedActivity.viewModel).isLoading.get().booleanValue());
        // Stops sampling before starting it again; the restart runs only after the analyzer state
        // has been reset.
        ytdLocalAnalyzedActivity.samplingManager.stopSampling();
        ytdLocalAnalyzedActivity.startOrResumeSampling();
    }

    @Override
    public final void onResult(boolean z) {
        // Fetched once for all branches, though only kinds 16, 18 and the default navigate with
        // it.
        RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
        switch (kind) {
            case 8:
                YtdBearingLibraryActivity ytdBearingLibraryActivity = (YtdBearingLibraryActivity) target;
                // Loading is dismissed before z is checked, so a failed result also closes the
                // spinner and leaves the screen open.
                ytdBearingLibraryActivity.dismissLoading();
                if (z) {
                    BearingCheckHolder bearingCheckHolder = new BearingCheckHolder();
                    bearingCheckHolder.enabled = ytdBearingLibraryActivity.isFront;
                    bearingCheckHolder.bearingParam = ((YtdBearingLibraryViewModel) ytdBearingLibraryActivity.viewModel).bearingParam;
                    // The holder carries the screen's isFront flag and the chosen bearing
                    // parameter. It is posted before finish, so subscribers get it as this screen
                    // closes.
                    EventBus.getDefault().post(bearingCheckHolder);
                    ytdBearingLibraryActivity.finish();
                    return;
                }
                return;
            case 10:
                YtdSelectMotorModelActivity ytdSelectMotorModelActivity = (YtdSelectMotorModelActivity) target;
                ytdSelectMotorModelActivity.dismissLoading();
                if (z) {
                    ytdSelectMotorModelActivity.adapter.notifyDataSetChanged();
                    YtdSelectMotorModelViewModel selectViewModel = (YtdSelectMotorModelViewModel) ytdSelectMotorModelActivity.viewModel;
                    selectViewModel.getClass();
                    // Sets isLoading to whether the shared motor model list is empty: an empty
                    // list gives true, a filled list gives false.
                    boolean empty = YTDListUtils.isEmpty(MotorModelRepository.SingletonHolder.instance.motorModels);
                    selectViewModel.isLoading.set(empty);
                    return;
                }
                return;
            case 13:
                // Kind 13 does not dismiss a loader and does not check z: the adapter always takes
                // the view model's current news items and redraws.
                YtdNavigationFragment ytdNavigationFragment = (YtdNavigationFragment) target;
                InformationAdapter informationAdapter = ytdNavigationFragment.adapter;
                informationAdapter.items = ((YtdNavigationViewModel) ytdNavigationFragment.viewModel).newsItems;
                informationAdapter.notifyDataSetChanged();
                return;
            case 16:
                YtdCancelAccountActivity ytdCancelAccountActivity = (YtdCancelAccountActivity) target;
                ytdCancelAccountActivity.dismissLoading();
                if (z) {
                    // Navigation happens only on success; after a failure the user stays on the
                    // cancel screen.
                    routeRequest.setRoute("/user/profile/cancelAccountSuccess");
                    routeRequest.navigate();
                    return;
                }
                return;
            case 17:
                YtdLoginMainActivity ytdLoginMainActivity = (YtdLoginMainActivity) target;
                ytdLoginMainActivity.dismissLoading();
                if (z) {
                    // On success the screen shows a toast, finishes, and then posts a PlainEvent
                    // so subscribers can react to the login.
                    YTDToast.toast(ytdLoginMainActivity.getString(R.string.login_success));
                    ytdLoginMainActivity.finish();
                    EventBus.getDefault().post(new PlainEvent());
                    return;
                }
                return;
            case 18:
                YtdMotorModelActivity ytdMotorModelActivity = (YtdMotorModelActivity) target;
                ytdMotorModelActivity.dismissLoading();
                if (z) {
                    routeRequest.setRoute("/app/analyze");
                    // The motor parameter is attached under "parameterModel" after the route is
                    // set and before navigate, so the analyze screen gets it with this request.
                    routeRequest.putObject(((YtdMotorModelViewModel) ytdMotorModelActivity.viewModel).motorParameter, "parameterModel");
                    routeRequest.navigate();
                    return;
                }
                return;
            case 19:
                YtdUserInfoUpdateActivity ytdUserInfoUpdateActivity = (YtdUserInfoUpdateActivity) target;
                ytdUserInfoUpdateActivity.dismissLoading();
                if (z) {
                    // Posts a SimpleEvent before finishing, so subscribers hear about the profile
                    // change as the edit screen closes.
                    EventBus.getDefault().post(new SimpleEvent());
                    ytdUserInfoUpdateActivity.finish();
                    return;
                }
                return;
            default:
                // Every kind not listed above lands here, so the target must then be the member
                // center.
                YtdMemberCenterActivity memberCenterActivity = (YtdMemberCenterActivity) target;
                memberCenterActivity.dismissLoading();
                if (z) {
                    routeRequest.setRoute("/user/profile/payResult");
                    // Only the success path navigates, and it always sends isPaySuccess as true; a
                    // failed result just dismisses loading.
                    routeRequest.putBoolean("isPaySuccess", true);
                    routeRequest.navigate();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCursorMove(double[] dArr, List list, int i) {
        // Ignores kind; target must be the full analyze screen, whose spectrogram fragment is
        // updated.
        YtdBaseFragment ytdBaseFragment = ((YtdFullAnalyzeActivity) target).spectrogramFragment;
        ((SpectrogramBinding) ytdBaseFragment.binding).spectrogramView.setMaxPoints(list);
        ((SpectrogramBinding) ytdBaseFragment.binding).spectrogramView.saveSpectrum(dArr);
        ((SpectrogramBinding) ytdBaseFragment.binding).spectrogramView.invalidateGraphView();
    }

}
