package analyzer.ui;

/**
 * Listener interface for confirmation dialog
 */
public interface ConfirmListener {

    /**
     * Called when the user confirms an action
     */
    void onConfirm();

    /**
     * Called when the user cancels an action
     */
    void onCancel();
}
