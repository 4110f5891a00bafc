/*
 * Screen listing saved audio files from the shared SavedVideoRepository, with per-row delete,
 * rename and open actions and a record toolbar driven by the inherited sampling manager.
 * onPostSetup points the adapter at the repository list and applies the loaded analyzer settings;
 * initData then sets up the recycler and row listener, starts the data load and registers the PCM
 * record listener. Opening a file and closing the screen go through runWhenNotRecording, which
 * asks for confirmation while recording is not idle; back press asks only while recording. The
 * record listener is removed on close, back and destroy.
 */
package com.tellabex.emdoctor.ui.folder;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2;
import com.paypal.pyplcheckout.ui.feature.home.customviews.f;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.listener.OnRecordPcmListener;
import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.emdoctor.view.SwipeItemLayout;
import com.tellabex.emdoctor.view.YTDToolbarRecordFolderView;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.ui.dialog.GreyConfirmDialog;
import app.ui.dialog.SaveNameDialog;

import app.listener.ActionRouter;
import app.listener.CallbackDispatcher;
import app.motor.ui.AnalyzeDialogCallback;

import app.databinding.FolderBinding;
import loader.LoadErrorHandler;
import loader.LoadSuccessHandler;
import repository.SavedVideoRepository;
import app.router.RouteRequest;
import bolts.Task;
import ui.CallSecondsTask;
import ui.CompleteTask;
import ui.DeleteConfirmTask;
import ui.RenameConfirmTask;
import ui.SaveControlTask;
import analyzer.ui.ConfirmListener;
import app.callback.BeforeStopRecordingCallback;

@Route(path = "/user/folder/FolderActPath")
public class YtdFolderActivity extends YtdAnalyzeDelegateActivity {

    public static final int INITIAL_INDEX = 0;

    /**
     * Its items are the repository's own list, assigned in onPostSetup, so adapter positions index
     * that list directly.
     */
    public final SavedVideoAdapter folderAdapter = new SavedVideoAdapter();
    public SaveNameDialog renameDialog;
    public GreyConfirmDialog confirmDialog;
    /**
     * Created lazily by runWhenNotRecording, reused afterwards and dismissed in onDestroy.
     */
    public GreyConfirmDialog recordCancelDialog;

    /**
     * The record toolbar's listener: its actions reach this activity through it.
     */
    public static final class RecordListener implements YTDToolbarRecordFolderView.RecordStatusListener {
        public final YtdFolderActivity activity;

        public RecordListener(YtdFolderActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Each callback is posted with Task.call to bolts' UI executor, so the queued tasks run on the
     * main thread whatever thread the sampling manager calls from.
     */
    public final OnRecordPcmListener recordListener = new OnRecordPcmListener() {
        @Override
        public final void onCallSeconds(float seconds) {
            ((YtdFolderViewModel) viewModel).scale = seconds;
            // The scale is written to the view model on the calling thread before the UI task is
            // queued.
            Task.call(new CallSecondsTask(YtdFolderActivity.this, seconds), Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public final void onComplete(String fileName, boolean isStop) {
            Task.call(new CompleteTask(YtdFolderActivity.this, isStop,0), Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public final boolean onSaveControl(SaveExecutor executor) {
            Task.call(new SaveControlTask(0,YtdFolderActivity.this, executor), Task.UI_THREAD_EXECUTOR);
            // Returns true as soon as the save task is queued, regardless of what that task later
            // does.
            return true;
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    public final void onPostSetup() {
        ((FolderBinding) binding).vTopBg.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        // The top background's height is the status bar height plus the dp_50 dimension in pixels,
        // e.g. a 72 px status bar plus 150 px gives 222 px.
        setTitleText(getString(R.string.navigation_page_audio_files));
        setTitleOkVisible(true);
        String str = getString(R.string.folder_item_clear);
        if (titleOk != null) {
            titleOk.setText(str);
        }
        int color = getColor(R.color.title_right_btn);
        if (titleOk != null) {
            titleOk.setTextColor(color);
        }
        // Shares the repository's list rather than copying it, which is what lets the row
        // listeners below index the repository list with adapter positions.
        folderAdapter.items = SavedVideoRepository.Holder.INSTANCE.savedVideoModels;
        ((YtdFolderViewModel) viewModel).loadSettings();
        // loadSettings must run first so analyzerParams holds the loaded values when handed to the
        // sampling manager.
        samplingManager.setAnalyzerParam(((YtdFolderViewModel) viewModel).analyzerParams);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdFolderViewModel.class);
    }

    @Override
    public final void initData() {
        ((FolderBinding) binding).savedVideoRecyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
        ((FolderBinding) binding).savedVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((FolderBinding) binding).savedVideoRecyclerView.setHasFixedSize(true);
        ((FolderBinding) binding).savedVideoRecyclerView.setAdapter(folderAdapter);
        // Positions from the adapter index SavedVideoRepository.Holder.INSTANCE.savedVideoModels,
        // the same list the adapter displays.
        folderAdapter.listener = new SavedVideoAdapter.ItemActionListener() {
            @Override
            public final void onDelete(int position) {
                YtdSavedVideoModel item = SavedVideoRepository.Holder.INSTANCE.savedVideoModels.get(position);
                // One confirm dialog is created lazily and shared by delete prompts and the clear
                // prompt in onFinishInit.
                if (confirmDialog == null) {
                    confirmDialog = new GreyConfirmDialog(YtdFolderActivity.this);
                }
                String videoName = item.getVideoName();
                String filePath = item.getPath();
                String title = getString(R.string.folder_delete_dialog_title);
                String message = getString(R.string.folder_delete_dialog_message, videoName);
                String cancelText = getString(R.string.pub_dialog_cancel);
                String okText = getString(R.string.pub_dialog_confirm);
                // The path and item are captured at tap time and handed to DeleteConfirmTask,
                // which runs when the user confirms.
                confirmDialog.showWithAll(title, message, cancelText, okText, new DeleteConfirmTask(YtdFolderActivity.this, filePath, item));
            }

            @Override
            public final void onRename(int position) {
                YtdSavedVideoModel item = SavedVideoRepository.Holder.INSTANCE.savedVideoModels.get(position);
                // The formatted string serves as both the dialog title and the text placed in its
                // name field.
                String fileName = getString(R.string.folder_rename_dialog_title, item.getVideoName());

                if (renameDialog == null) {
                    renameDialog = new SaveNameDialog(YtdFolderActivity.this);
                }
                // Stored on the dialog so it can still be applied if the dialog's view is created
                // later.
                renameDialog.title = fileName;
                // The dialog view may not be created yet; then the title is applied later
                if (renameDialog.binding != null && !TextUtils.isEmpty(fileName)) {
                    renameDialog.binding.defaultNameView.setText(fileName);
                }

                // Replaced on every rename so the confirm task always carries the item just
                // tapped.
                renameDialog.listener = new RenameConfirmTask(YtdFolderActivity.this, item);
                renameDialog.show();
            }

            @Override
            public final void onOpen(int position) {
                BeforeStopRecordingCallback confirmCallback = new BeforeStopRecordingCallback() {
                    @Override
                    public final void onConfirm() {
                        // The item is looked up only after confirmation (or immediately when
                        // idle), using the position captured at the tap.
                        YtdSavedVideoModel item = SavedVideoRepository.Holder.INSTANCE.savedVideoModels.get(position);
                        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                        request.setRoute("/user/folder/localAnalyzedActPath");
                        request.putString("videoPath", item.getPath());
                        request.putBoolean("isCaseFile", item.isCaseFile());
                        request.navigate();
                    }
                };
                // Runs at once when recording is idle; otherwise only after the user agrees to
                // cancel the recording.
                runWhenNotRecording(confirmCallback);
            }
        };
        // Loads asynchronously; the adapter already references the repository list, and results
        // are delivered through the handlers in loadFolderData.
        loadFolderData();
        ((YtdFolderViewModel) viewModel).fileEvent.liveData.observe(this, new h_2(11, this));
        ((FolderBinding) binding).toolbarRecordFolderView.setRecordStatusListener(new RecordListener(this));
        // Registered once here; close, back and onDestroy each remove it.
        samplingManager.addRecordPcmListener(recordListener);
    }

    @Override
    public final void closeActivity() {
        // The listener is removed before finishing so no further sampling callbacks reach the
        // finishing activity, and only after recording is idle or cancellation is confirmed.
        runWhenNotRecording(new BeforeStopRecordingCallback() {
            @Override
            public final void onConfirm() {
                samplingManager.removeRecordPcmListener(recordListener);
                finish();
            }
        });
    }

    @Override
    public final boolean interceptBackPress() {
        int status = SamplingManager.getInstance().getRecordStatus();
        // Only the RECORDING status asks for confirmation here; every other status removes the
        // listener and finishes immediately.
        if (status == RecordStatus.RECORDING) {
            runWhenNotRecording(new BeforeStopRecordingCallback() {
                @Override
                public final void onConfirm() {
                    samplingManager.removeRecordPcmListener(recordListener);
                    finish();
                }
            });
        } else {
            samplingManager.removeRecordPcmListener(recordListener);
            finish();
        }
        // Always consumes the back press, so the default back handling never runs.
        return true;
    }

    @Override
    public final void onFinishInit() {
        // The clear prompt appears only when the repository holds selected videos.
        if (YTDListUtils.isEmpty(SavedVideoRepository.Holder.INSTANCE.selectedVideoModels)) {
            return;
        }
        if (YTDListUtils.isEmpty(SavedVideoRepository.Holder.INSTANCE.selectedVideoModels)) {
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new GreyConfirmDialog(this);
        }
        String title = getString(R.string.folder_clear_dialog_title);
        String message = getString(R.string.folder_clear_dialog_message);
        String cancelText = getString(R.string.pub_dialog_cancel);
        String okText = getString(R.string.pub_dialog_confirm);
        // The confirm button runs a CallbackDispatcher bound to this activity.
        confirmDialog.showWithAll(title, message, cancelText, okText, new CallbackDispatcher(11, this));
    }

    @Override
    public final void onDestroy() {
        // Any dialog still showing is dismissed so its window does not outlive the activity, and
        // the field is cleared.
        super.onDestroy();
        if (renameDialog != null) {
            renameDialog.dismiss();
            renameDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (recordCancelDialog != null) {
            recordCancelDialog.dismiss();
            recordCancelDialog = null;
        }
        // Removed again for the case where the activity is destroyed without passing through close
        // or back.
        samplingManager.removeRecordPcmListener(recordListener);
    }

    public final void loadFolderData() {
        // The success handler runs on the UI thread; continueWith hands the resulting task to
        // LoadErrorHandler, so it runs whether the load succeeded or failed.
        ActionRouter callback = new ActionRouter(6, this);
        SavedVideoRepository.Holder.INSTANCE.loadSavedVideos()
                .onSuccess(new LoadSuccessHandler(callback, 5), Task.UI_THREAD_EXECUTOR)
                .continueWith(new LoadErrorHandler(6, callback));
    }

    public final void updateEmptyState() {
        boolean empty = YTDListUtils.isEmpty(SavedVideoRepository.Holder.INSTANCE.savedVideoModels);
        ((YtdFolderViewModel) viewModel).isEditing.set(empty);
        // The title button, set up as the clear action in onPostSetup, shows only while at least
        // one video is selected; isEditing above is true exactly when no saved videos exist.
        setTitleOkVisible(!YTDListUtils.isEmpty(SavedVideoRepository.Holder.INSTANCE.selectedVideoModels));
    }

    public final void setRecordStatus(@RecordStatus int status) {
        ((FolderBinding) binding).toolbarRecordFolderView.setRecordStatus(status);
    }

    public final void runWhenNotRecording(ConfirmListener confirmListener) {
        int status = SamplingManager.getInstance().getRecordStatus();
        // Any status other than RECORD_IDLE, not only RECORDING, shows the warning dialog; its
        // confirm path reaches confirmListener through AnalyzeDialogCallback.
        if (status != RecordStatus.RECORD_IDLE) {
            if (recordCancelDialog == null) {
                recordCancelDialog = new GreyConfirmDialog(this);
            }
            recordCancelDialog.showWithConfirm(getString(R.string.record_will_cancel), new AnalyzeDialogCallback(confirmListener), new f(this, confirmListener));
        } else {
            // Idle: the action runs synchronously on the calling thread.
            confirmListener.onConfirm();
        }
    }
}
