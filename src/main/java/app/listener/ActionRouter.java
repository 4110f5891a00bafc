/*
 * Routes callbacks from several screens through one object, with the screen passed as target. The
 * text-edit callback fills a motor form's frequency field from its pole count, and the item
 * callback shows a membership package's benefits. The cancel callback either clears the bearing
 * search history (kind 4) or wipes the app's cache and file directories. The result callback
 * dismisses loading and then refreshes, reloads or navigates, depending on kind. Each branch casts
 * target to the screen type that kind implies, so a target of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.listener;

import android.text.TextUtils;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.ui.profile.YTDCommonActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdFragmentMembershipPackage;
import com.tellabex.emdoctor.ui.profile.member.YtdPayResultActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDToast;
import com.tellabex.tools.imgload.YTDImgLoader;

import java.math.RoundingMode;

import app.action.ActivityTask;
import app.databinding.FolderBinding;
import app.databinding.MotorParameterBinding2;
import app.databinding.ProfileCommonBinding;

import sku.PackageSelectedListener;
import app.net.ResultListener;
import app.router.RouteRequest;
import bolts.Task;
import app.selection.ItemSelectionListener;
import app.shell.FileHelper;
import app.ui.dialog.GreyConfirmDialog;
import profile.CacheClearTask;

public final class ActionRouter implements ResultListener, GreyConfirmDialog.CancelListener, YTDEditText.TextChangeListener, ItemSelectionListener {
    /**
     * Picks the branch in onCancel and onResult; onTextEdited and onItemSelected ignore it and
     * cast target directly.
     */
    public final int kind;
    public final Object target;

    public ActionRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override /* com.tellabex.customui.YTDEditText.TextChangeListener */
    public final void onTextEdited(CharSequence charSequence) {
        YtdInputMotorParameterActivity ytdInputMotorParameterActivity = (YtdInputMotorParameterActivity) this.target;
        String value = ((MotorParameterBinding2) ytdInputMotorParameterActivity.binding).poleNumInput.getValue();
        // Both the edited text and the pole count must be non-empty; otherwise the frequency field
        // keeps its old value.
        if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(value)) {
            StringBuilder sb = new StringBuilder();
            // Multiplies the pole count by the edited value divided by 120; for example, poles 4
            // and input 1500 give 4 * 12.5 = 50.0.
            sb.append(YTDParseUtil.parseDouble(value) * (YTDParseUtil.parseDouble(charSequence.toString()) / 120.0d));
            // Appending an empty string only finishes the conversion of the double to text, such
            // as "16.666666666666668".
            sb.append("");
            // Rounds half-up to two decimals; for example, poles 2 and input 1000 give 16.666… and
            // then "16.67".
            String roundToString = YTDArithHelper.roundToString(sb.toString(), 2, RoundingMode.HALF_UP);
            ((MotorParameterBinding2) ytdInputMotorParameterActivity.binding).ratedFrequencyInput.setValue(roundToString + "");
        }
    }

    @Override
    public final void onItemSelected(int i) {
        YtdFragmentMembershipPackage ytdFragmentMembershipPackage = (YtdFragmentMembershipPackage) this.target;
        // The selected index is used directly on the adapter's items, and the benefits are shown
        // before any listener hears of the selection.
        ytdFragmentMembershipPackage.showBenefits(ytdFragmentMembershipPackage.adapter.items.get(i).getBenefitMap());
        PackageSelectedListener packageSelectedListener = ytdFragmentMembershipPackage.listener;
        // The listener is optional; when it is null, only the benefits view changes.
        if (packageSelectedListener != null) {
            packageSelectedListener.onSkuSelected(i);
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 4:
                YtdSearchBearingActivity ytdSearchBearingActivity = (YtdSearchBearingActivity) this.target;
                ((YtdSearchBearingViewModel) ytdSearchBearingActivity.viewModel).searchHistory.clear();
                // Removes the stored copy as well as the in-memory list, so the history is not
                // reloaded from preferences.
                YTDPrefUtil.removeValue("SEARCH_BEARING_HISTORY_KEY");
                ytdSearchBearingActivity.setLoading(false);
                // The adapter is notified after the list is emptied so it redraws with no rows,
                // and then the empty view is updated.
                ytdSearchBearingActivity.historyAdapter.notifyDataSetChanged();
                ytdSearchBearingActivity.updateHistoryEmptyView();
                return;
            default:
                YTDCommonActivity ytdCommonActivity = (YTDCommonActivity) this.target;
                // Every kind other than 4 lands here and deletes the cache, files and external
                // cache directories in turn.
                FileHelper.deleteRecursively(ytdCommonActivity.getCacheDir());
                FileHelper.deleteRecursively(ytdCommonActivity.getFilesDir());
                FileHelper.deleteRecursively(ytdCommonActivity.getExternalCacheDir());
                YTDToast.toast(ytdCommonActivity.getString(R.string.personal_clear_cache_success));
                ((ProfileCommonBinding) ytdCommonActivity.binding).firstText.setText("0.0M");
                YTDImgLoader.clearMemoryCache();
                // In-memory images are cleared here, and the remaining cleanup is handed to
                // Task.
                Task.callInBackground(new CacheClearTask());
                return;
        }
    }

    @Override
    public final void onResult(boolean z) {
        // The single shared route request is reused by every branch that navigates.
        RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
        // Passed as the kind of the ActivityTask scheduled in case 8.
        int i = 1;
        switch (this.kind) {
            case 3:
                YtdBearingLibraryActivity ytdBearingLibraryActivity = (YtdBearingLibraryActivity) this.target;
                // Loading is dismissed whatever the outcome; the list is reloaded only on success.
                ytdBearingLibraryActivity.dismissLoading();
                if (z) {
                    ytdBearingLibraryActivity.loadData(false);
                    return;
                }
                return;
            case 6:
                YtdFolderActivity ytdFolderActivity = (YtdFolderActivity) this.target;
                if (z) {
                    ytdFolderActivity.folderAdapter.notifyDataSetChanged();
                } else {
                }
                // The empty state is refreshed and the list scrolls to the top whether or not the
                // result succeeded.
                ytdFolderActivity.updateEmptyState();
                ((FolderBinding) ytdFolderActivity.binding).savedVideoRecyclerView.scrollToPosition(0);
                return;
            case 8:
                YtdSearchModelActivity ytdSearchModelActivity = (YtdSearchModelActivity) this.target;
                ytdSearchModelActivity.dismissLoading();
                if (z) {
                    // On success it opens the analysis route and, 500 ms later, runs an
                    // ActivityTask of kind 1 against the search screen.
                    routeRequest.setRoute("/app/analyze");
                    routeRequest.navigate();
                    Task.delay(500L).continueWith(new ActivityTask(i, ytdSearchModelActivity));
                    return;
                }
                return;
            case 11:
                YtdPayResultActivity ytdPayResultActivity = (YtdPayResultActivity) this.target;
                ytdPayResultActivity.dismissLoading();
                if (z) {
                    // The current screen finishes before the result screen opens with isPaySuccess
                    // set to true.
                    ytdPayResultActivity.finish();
                    routeRequest.setRoute("/user/profile/payResult");
                    routeRequest.putBoolean("isPaySuccess", true);
                    routeRequest.navigate();
                    return;
                }
                return;
            default:
                // Covers every kind not listed above, so any other kind value expects an order
                // screen as target.
                YtdProfileOrderActivity ytdProfileOrderActivity = (YtdProfileOrderActivity) this.target;
                if (z) {
                    ytdProfileOrderActivity.adapter.notifyDataSetChanged();
                } else {
                    // On failure the order list is left untouched.
                    ytdProfileOrderActivity.getClass();
                }
                return;
        }
    }
}
