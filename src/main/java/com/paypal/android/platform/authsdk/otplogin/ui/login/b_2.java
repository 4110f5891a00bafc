/*
 * Dispatches a view click to one action picked by the int given at construction. Only kind 3 acts:
 * it toggles a YTDParameterInput and reports the new state. Any other kind makes the click a
 * no-op.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.view.View;

import com.tellabex.emdoctor.view.YTDParameterInput;

/**
 * Click listener chosen by kind; target must be the class the case casts it to.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // The check icon of a form row: flips the switch and tells the select listener.
                YTDParameterInput input = (YTDParameterInput) target;
                // The listener is called after setChecked, so it receives the already flipped
                // value; with a null listener the toggle still happens and only the notice is
                // skipped.
                input.setChecked(!input.checked);
                if (input.selectListener != null) {
                    input.selectListener.onCheckedChange(input.checked);
                }
                break;
            }
        }
    }
}
