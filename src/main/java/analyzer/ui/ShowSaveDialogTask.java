/*
 * Prepares and shows the analyze activity's save dialog when a recording ends. It creates the
 * dialog on first use and binds it to this recording's executor. It fills in a name from the motor
 * model number and the current date, then the recording duration and audio size, and shows the
 * dialog.
 */
package analyzer.ui;

import android.text.TextUtils;

import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity.RecordPcmListener;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;
import com.tellabex.tools.YTDDateUtils;

import app.diagnose.NoiseAnalyzer;
import app.shell.FileHelper;
import app.ui.dialog.SaveNameDialog;

import java.util.concurrent.Callable;

/**
 * Task for showing save dialog
 */
public final class ShowSaveDialogTask implements Callable {

    // Host
    public final RecordPcmListener owner;

    // Target
    public final SaveExecutor executor;

    /**
     * Constructor
     * @param owner Record PCM listener
     * @param executor Save executor
     */
    public ShowSaveDialogTask(RecordPcmListener owner, SaveExecutor executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public Object call() {
        YtdAnalyzeActivity activity = owner.activity;
        // Create save dialog if not exists
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new SaveNameDialog(activity);
        }
        // A reused dialog answers this recording's executor.
        activity.loadingDialog.listener = new SaveCallback(executor);
        YtdMotorParameterModel model = NoiseAnalyzer.InstanceHolder.INSTANCE.motorParameter;
        // A null model or an empty model number leaves only the date as the name. Otherwise the
        // name is the model number, a hyphen, then the date, so model number M1 gives M1- followed
        // by the date.
        if (model == null || TextUtils.isEmpty(model.getModelNumber())) {
            activity.loadingDialog.setNameText(YTDDateUtils.getCurrentTimeYMD());
        } else {
            activity.loadingDialog.setNameText(model.getModelNumber() +
                    "-" + YTDDateUtils.getCurrentTimeYMD());
        }
        // The formatted duration and size are also stored in the dialog's audioTime and
        // audioMemory fields, not only displayed.
        activity.loadingDialog.showTime(activity.loadingDialog.audioTime =
                FileHelper.formatElapsed(((YtdAnalyzeViewModel) activity.viewModel).scale));
        activity.loadingDialog.showMemory(activity.loadingDialog.audioMemory = FileHelper.formatFileSize(
                activity.samplingManager.getAudioSize()));
        activity.loadingDialog.show();
        return null;
    }
}
