/*
 * Turns ConfirmListener into a single overridable hook, onAction. Because the default onAction is
 * empty, a subclass that does not override it ignores both buttons.
 */
package app.callback;

import analyzer.ui.ConfirmListener;

/**
 * A confirm listener whose confirmation runs one action (for example after the user accepted that
 * a running recording is cancelled); cancelling does nothing.
 */
public abstract class BeforeStopRecordingCallback implements ConfirmListener {

    @Override
    public void onConfirm() {
        onAction();
    }

    @Override
    public void onCancel() {
    }

    public void onAction() {
    }
}
