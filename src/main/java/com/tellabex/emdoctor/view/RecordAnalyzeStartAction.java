/*
 * Start tap on the analyze screen's record toolbar. The toolbar switches to RECORDING first. With
 * a listener attached, a signed-out user is routed to /app/login and the activity's toolbar is
 * reset to RECORD_IDLE, while a signed-in user gets the activity's record permission request.
 * Without a listener the toolbar stays in RECORDING.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;

import app.databinding.AnalyzeBinding;
import app.router.RouteRequest;
import ui.input.ThrottledClickListener;

public final class RecordAnalyzeStartAction extends ThrottledClickListener {

    public final YTDToolbarRecordView recordToolbar;

    public RecordAnalyzeStartAction(YTDToolbarRecordView toolbar) {
        this.recordToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // 1: recording
        recordToolbar.setRecordStatus(RecordStatus.RECORDING);
        if (recordToolbar.recordStatusListener != null) {
            // The listener must be a YtdAnalyzeActivity.RecordListener, because its activity
            // supplies both the binding and the permission request.
            YtdAnalyzeActivity.RecordListener listener = (YtdAnalyzeActivity.RecordListener) recordToolbar.recordStatusListener;
            boolean login = YTDAccountManager.getInstance().isLogin();
            YtdAnalyzeActivity activity = listener.activity;
            if (!login) {
                // Recording needs a signed-in user
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/app/login");
                request.navigate();
                ((AnalyzeBinding) activity.binding).recordToolbar.setRecordStatus(RecordStatus.RECORD_IDLE);
            } else {
                activity.requestRecordPermission(true);
            }
        }
    }
}
