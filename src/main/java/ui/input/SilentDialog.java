/*
 * A Dialog whose setters for the cancel and dismiss messages and for the show, cancel and dismiss
 * listeners are empty overrides, so calls to them register nothing.
 */
package ui.input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

/**
 * A dialog that ignores the cancel, dismiss and show messages and listeners set on it.
 */
public final class SilentDialog extends Dialog {

    public SilentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The empty body discards the argument, and the superclass setter is never called.
     */
    @Override
    public void setCancelMessage(Message msg) {
    }
    @Override
    public void setDismissMessage(Message msg) {
    }
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
    }
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    }
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    }
}
