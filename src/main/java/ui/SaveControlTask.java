/*
 * Runs one of two UI-thread jobs picked by kind. For kind 0 the target is the folder activity and
 * the value the save executor: a save-name dialog is built, filled with defaults from the
 * activity's view model and sampling manager, wired to the executor through SaveCallback, and
 * shown. Every other kind goes to the text case, which needs a TextView target and a String value.
 */
package ui;

import android.widget.TextView;

import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;
import com.tellabex.tools.YTDDateUtils;

import java.util.concurrent.Callable;

import analyzer.ui.SaveCallback;
import app.shell.FileHelper;
import app.ui.dialog.SaveNameDialog;

/**
 * Runs on the UI thread. Kind 0: the folder screen's recording stopped, so the save dialog is shown
 * (name = date, recorded time and size) and its answer goes to the executor. Kind 1: sets a text
 * (the level box).
 */
public final class SaveControlTask implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object value;

    public SaveControlTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                YtdFolderActivity activity = (YtdFolderActivity) target;
                SaveNameDialog dialog = new SaveNameDialog(activity);
                // The listener is set before show, so the dialog has it from its first display.
                dialog.listener = new SaveCallback((SaveExecutor) value);
                dialog.setNameText(YTDDateUtils.getCurrentTimeYMD());
                // Duration comes from the view model's scale and size from the sampling manager's
                // audio size, both turned into text by FileHelper.
                dialog.audioTime = FileHelper.formatElapsed(((YtdFolderViewModel) activity.viewModel).scale);
                dialog.audioMemory = FileHelper.formatFileSize(activity.samplingManager.getAudioSize());
                dialog.show();
                return null;
            }
            default: {
                ((TextView) target).setText((String) value);
                return null;
            }
        }
    }
}
