/*
 * Bottom sheet dialog for saving or sharing a PDF report. onCreate inflates the layout, binds this
 * dialog as the layout's view model and sets up the window. exportReport receives a flag that
 * chooses the path: saving first requests storage permission and then launches the save through
 * the activity, while sharing goes through a background-launch check. When behaviour recording is
 * on, each export is logged and persisted. The dialog then closes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import permission.PermissionRequest;
import app.motor.ui.PdfShareAction;
import app.motor.ui.PdfZoomHolder;
import app.motor.ui.SaveFileLauncher;
import app.permission.PermissionHelper;
import app.permission.VivoBackgroundLaunchPermission;
import app.shell.BehaviorTracker;
import app.util3.CommonUtils;

import com.tellabex.emdoctor.R;
import app.databinding.ViewModelBinding;
import com.tellabex.emdoctor.model.YtdBehaviorModel;
import com.tellabex.emdoctor.ui.diagnose.YtdPdfZoomActivity;

/** 导出报告弹窗 */
public final class ExportReportDialog extends Dialog {

    public ViewModelBinding binding;

    public ExportReportListener listener;

    public interface ExportReportListener {}

    /**
     * Dialog 构造函数
     *
     * @param context 上下文
     */
    public ExportReportDialog(YtdPdfZoomActivity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here rather than in the constructor, so it stays null until the
        // dialog is first created, which happens on first show.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_export_report, null, false, null);
        setContentView(binding.getRoot());
        binding.setViewModel(this);
        // Outside touches do not close the dialog, but back still cancels it because setCancelable
        // keeps its default.
        setCanceledOnTouchOutside(false);
        setupWindow();
    }

    // 底部弹出并占满宽度
    private void setupWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // listener 未设置时仍关闭弹窗
    public void exportReport(boolean isPhotosSave){
        if (listener != null) {
            // The listener is cast to the holder type to reach the PDF zoom activity, so any other
            // listener implementation throws ClassCastException here.
            YtdPdfZoomActivity activity = ((PdfZoomHolder) listener).activity;
            if (isPhotosSave) {
                // 先申请存储权限再保存
                PermissionRequest request = new PermissionRequest(activity);
                request.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                // The interceptor is built with the storage permission tip text taken from the
                // activity's resources.
                request.interceptor = new PermissionHelper(activity.getString(R.string.storage_permission_tip));
                // The save launcher is handed to the request instead of being run directly, so the
                // permission request drives the save.
                request.request(new SaveFileLauncher(activity));
            } else {
                VivoBackgroundLaunchPermission.checkBackgroundLaunch(new PdfShareAction(activity));
            }
            // 记录下载/分享报告行为
            BehaviorTracker tracker = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
            // Only while recording is on, the current time is appended to the download and share
            // list, online duration is accumulated, the whole model is written to the behaviour
            // file, and an upload is attempted if one is due.
            if (tracker.isRecording) {
                YtdBehaviorModel model = tracker.behavior;
                model.getDownShareReport().add(System.currentTimeMillis());
                tracker.accumulateOnlineDuration();
                CommonUtils.saveBehaviorModel(BehaviorTracker.filePath, model);
                tracker.uploadIfDue();
            }
        }

        if (isShowing()) {
            dismiss();
        }
    }
}
