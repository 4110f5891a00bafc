/*
 * Callbacks for sending a verification code on the password reset screen. On success it creates
 * the one-second countdown timer if none exists and wires CountdownTick to it. It then sets
 * verified to false, marks the code as sent and shows a toast. The loading indicator is hidden
 * whether or not the send succeeded.
 */
package ui.login.callbacks;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdForgetPasswordViewModel;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDToast;

import app.net.ResultListener;

public final class SendCodeCallbacks implements YTDEditText.TextChangeListener, ResultListener {
    public final YtdForgetPasswordActivity activity;

    public SendCodeCallbacks(YtdForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(CharSequence s) {
        activity.updateSubmitEnabled();
    }

    @Override
    public final void onResult(boolean success) {
        YtdForgetPasswordActivity activity = this.activity;
        if (success) {
            // The timer is created only when missing, so repeated successful sends reuse one timer
            // and one CountdownTick.
            if (activity.countdownTimer == null) {
                activity.countdownTimer = new YTDTimer(1000L, 1000L);
                activity.countdownTimer.setIntervalListener(new CountdownTick(this.activity));
            }

            ((YtdForgetPasswordViewModel) activity.viewModel).verified.set(Boolean.FALSE);
            ((YtdForgetPasswordViewModel) activity.viewModel).codeSent = true;
            YTDToast.toast(activity.getString(R.string.login_send_code_successfully));

        }

        activity.dismissLoading();
    }
}
