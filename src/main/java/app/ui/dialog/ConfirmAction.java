/*
 * Throttled click handler for a grey confirm dialog. It runs the dialog's cancelListener if one is
 * set, then dismisses the dialog if it is still showing.
 */
package app.ui.dialog;

import ui.input.ThrottledClickListener;

// 确认按钮点击处理
public final class ConfirmAction extends ThrottledClickListener {

    public final GreyConfirmDialog dialog;

    public ConfirmAction(GreyConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick() {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel();
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
