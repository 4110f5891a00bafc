/*
 * Forwards a view click to a MotorParameterDialog's listener when built with kind 5, calling
 * onConfirm; every other kind leaves the click unhandled.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.view.View;

import app.motor.ui.MotorParameterDialog;

/**
 * Click listener chosen by kind; target must be the class the case casts it to.
 */
public final class d_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // The dialog's confirm button.
                MotorParameterDialog dialog = (MotorParameterDialog) target;
                // With no listener set, the click is dropped silently rather than throwing.
                if (dialog.listener != null) {
                    dialog.listener.onConfirm();
                }
                break;
            }
        }
    }
}
