/*
 * Throttled click handler for a grey confirm dialog. It runs the dialog's confirmListener if one
 * is set, then dismisses the dialog if it is still showing.
 */
package app.ui.dialog;

import ui.input.ThrottledClickListener;

// 取消按钮点击处理
public final class CancelAction extends ThrottledClickListener {

    public final GreyConfirmDialog dialog;

    public CancelAction(GreyConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick() {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
