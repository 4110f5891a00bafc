/*
 * Carries a type code, an activity and an untyped payload, and acts as both a dialog cancel
 * listener and a network result listener. The cancel path branches on the type. Type 0 treats the
 * payload as a permission list and opens the settings page for it. Any other type treats the
 * activity as the analyze screen and stops its recording. The result path ignores the type and
 * expects the search-bearing screen, with a refresh layout as payload.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;

import analyzer.ui.ConfirmListener;

import app.net.ResultListener;

import app.permission.core.ActivityLauncher;
import app.permission.core.PermissionUtils;

import app.ui.dialog.GreyConfirmDialog;

import java.util.List;

public final class ActionTask implements GreyConfirmDialog.CancelListener, ResultListener {
    public final int type;
    public final Activity activity;
    public final Object payload;

    public ActionTask(int type, Activity activity, Object payload) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onCancel() {
        switch (this.type) {
            case 0: {
                // Open the permission settings page for the given permissions
                Intent intent = PermissionUtils.getPermissionIntent(this.activity, (List) this.payload);
                ActivityLauncher.startForResult(new ActivityLauncher.ActivityHost(this.activity), intent, 1025);
                return;
            }
            default: {
                // These casts throw ClassCastException unless the activity is the analyze screen
                // and the payload is a ConfirmListener or null.
                YtdAnalyzeActivity ytdAnalyzeActivity = (YtdAnalyzeActivity)this.activity;
                ConfirmListener confirmListener = (ConfirmListener)this.payload;
                ytdAnalyzeActivity.samplingManager.cancelRecord();
                ytdAnalyzeActivity.setRecordStatus(RecordStatus.RECORD_IDLE);
                // Recording is cancelled and the status is reset before this check, so both happen
                // even when no listener was given.
                if (confirmListener == null) return;
                confirmListener.onConfirm();
            }
        }
    }

    @Override
    public final void onResult(boolean result) {
        YtdSearchBearingActivity ytdSearchBearingActivity = (YtdSearchBearingActivity)this.activity;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
        // The adapter is refreshed before the footer state and the empty view are updated.
        ytdSearchBearingActivity.bearingAdapter.notifyDataSetChanged();
        // The view model flag decides whether the footer shows the no-more-data state or a plain
        // finished load.
        if (((YtdSearchBearingViewModel) ytdSearchBearingActivity.viewModel).noMoreData) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        ytdSearchBearingActivity.updateBearingEmptyView();
    }
}
