/*
 * Adapts the save name dialog's listener to a SaveExecutor. A confirmed name goes to onExecutor
 * and a cancel goes to onCancel.
 */
package analyzer.ui;

import com.tellabex.audioanalyzer.listener.SaveExecutor;

import app.ui.dialog.SaveNameDialog;

/**
 * Implementation of SaveNameDialog.SaveNameListener
 */
public final class SaveCallback implements SaveNameDialog.SaveNameListener {

    // Target
    public final SaveExecutor executor;

    /**
     * Constructor
     * @param executor Save executor
     */
    public SaveCallback(SaveExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onNameConfirmed(String name) {
        // The name is passed on as given, with no trimming or check for an empty value.
        executor.onExecutor(name);
    }

    @Override
    public void onCancel() {
        executor.onCancel();
    }
}
