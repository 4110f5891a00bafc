/*
 * Callable that reuses or creates the activity's save-name dialog and points its listener at a new
 * SaveCallback wrapping the executor. It then fills in a default name, the elapsed time and the
 * audio size, and shows the dialog.
 */
package tasks;

import android.text.TextUtils;

import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;
import com.tellabex.tools.YTDDateUtils;

import java.util.concurrent.Callable;

import analyzer.ui.SaveCallback;
import app.diagnose.NoiseAnalyzer;
import app.shell.FileHelper;
import app.ui.dialog.SaveNameDialog;

/**
 * The full-screen analysis's recording stopped: the save dialog is shown (name = motor model and
 * date, recorded time and size) and its answer goes to the executor. Runs on the UI thread.
 */
public final class SaveControlTask implements Callable<Object> {
    public final YtdFullAnalyzeActivity activity;
    public final SaveExecutor executor;

    public SaveControlTask(YtdFullAnalyzeActivity activity, SaveExecutor executor) {
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public Object call() {
        // Created once and kept on the activity, so later recordings reuse it and
        // RecordCompleteTask can dismiss it.
        if (activity.dialog5 == null) {
            activity.dialog5 = new SaveNameDialog(activity);
        }
        // The listener is replaced every time, so the answer goes to this recording's executor and
        // not an earlier one.
        activity.dialog5.listener = new SaveCallback(executor);
        YtdMotorParameterModel model = NoiseAnalyzer.InstanceHolder.INSTANCE.motorParameter;
        // With model number M-100 the name reads M-100-<date>; with no motor parameter or an empty
        // model number, it is just the date.
        if (model == null || TextUtils.isEmpty(model.getModelNumber())) {
            activity.dialog5.setNameText(YTDDateUtils.getCurrentTimeYMD());
        } else {
            activity.dialog5.setNameText(model.getModelNumber() + "-" + YTDDateUtils.getCurrentTimeYMD());
        }
        // The view model's scale is what formatElapsed turns into the time text; that text and the
        // size text are also kept on the dialog as audioTime and audioMemory.
        activity.dialog5.showTime(activity.dialog5.audioTime =
                FileHelper.formatElapsed(((YtdFullAnalyzeViewModel) activity.viewModel).scale));
        activity.dialog5.showMemory(activity.dialog5.audioMemory =
                FileHelper.formatFileSize(activity.samplingManager.getAudioSize()));
        activity.dialog5.show();
        return null;
    }
}
