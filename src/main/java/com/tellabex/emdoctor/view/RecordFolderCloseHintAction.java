/*
 * Close tap on the folder screen's record toolbar that asks for confirmation instead of stopping
 * at once. It shows the activity's GreyConfirmDialog with the folder_record_close_hint,
 * folder_record_close, cancel and ok strings, and passes the answer to a MultiListener built from
 * 9 and the activity.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;

import app.listener.MultiListener;
import app.ui.dialog.GreyConfirmDialog;
import ui.input.ThrottledClickListener;

public final class RecordFolderCloseHintAction extends ThrottledClickListener {

    public final YTDToolbarRecordFolderView recordFolderToolbar;

    public RecordFolderCloseHintAction(YTDToolbarRecordFolderView toolbar) {
        this.recordFolderToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // Ask for confirmation before closing the recording
        if (recordFolderToolbar.recordStatusListener != null) {
            YtdFolderActivity activity = ((YtdFolderActivity.RecordListener) recordFolderToolbar.recordStatusListener).activity;
            // The dialog is created on first use and kept on the activity, so repeated taps reuse
            // one instance.
            if (activity.recordCancelDialog == null) {
                activity.recordCancelDialog = new GreyConfirmDialog(activity);
            }
            activity.recordCancelDialog.showWithAll(activity.getString(R.string.folder_record_close_hint),
                    activity.getString(R.string.folder_record_close), activity.getString(R.string.pub_dialog_cancel),
                    activity.getString(R.string.pub_dialog_ok), new MultiListener(9, activity));
        }
    }
}
