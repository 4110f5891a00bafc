/*
 * Start tap on the folder screen's record toolbar. The toolbar switches to RECORDING first. With a
 * YtdFolderActivity.RecordListener attached, a signed-out user is sent to /app/login and the
 * activity is reset to RECORD_IDLE. A signed-in user instead goes through a RECORD_AUDIO
 * permission request, and its outcome goes to a RecordPermissionCallback for the activity. Unlike
 * the analyze screen, the request is built here rather than in the activity.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;

import app.permission.PermissionHelper;
import permission.PermissionRequest;
import record.RecordPermissionCallback;
import app.router.RouteRequest;
import ui.input.ThrottledClickListener;

public final class RecordFolderStartAction extends ThrottledClickListener {

    public final YTDToolbarRecordFolderView recordFolderToolbar;

    public RecordFolderStartAction(YTDToolbarRecordFolderView toolbar) {
        this.recordFolderToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // 1: recording
        recordFolderToolbar.setRecordStatus(RecordStatus.RECORDING);
        if (recordFolderToolbar.recordStatusListener != null) {
            YtdFolderActivity.RecordListener listener = (YtdFolderActivity.RecordListener) recordFolderToolbar.recordStatusListener;
            boolean login = YTDAccountManager.getInstance().isLogin();
            YtdFolderActivity activity = listener.activity;
            if (!login) {
                // Recording needs a signed-in user
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/app/login");
                request.navigate();
                activity.setRecordStatus(RecordStatus.RECORD_IDLE);
            } else {
                // The request asks only for RECORD_AUDIO, with a PermissionHelper interceptor that
                // carries the record_audio_permission_tip text.
                PermissionRequest permissionHelper = new PermissionRequest(activity);
                permissionHelper.addPermission("android.permission.RECORD_AUDIO");
                permissionHelper.interceptor = new PermissionHelper(activity.getString(R.string.record_audio_permission_tip));
                permissionHelper.request(new RecordPermissionCallback(activity));
            }
        }
    }
}
