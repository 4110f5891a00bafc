/*
 * Both the send-code result and the countdown ticks land here. onResult starts a one-second
 * YTDTimer with this object as its listener. Each onPeriod then counts down
 * activity.countdownSeconds and rewrites the view model's smsCode text until the count resets. The
 * count, the timer and the view model all live on the activity, so this object holds no state of
 * its own.
 */
package listener;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordSMSResetActivity;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordSMSResetViewModel;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDToast;

import java.util.Locale;

import app.net.ResultListener;

/**
 * Result of sending the reset code while logged in: on success the code button is locked and a
 * 60 s countdown runs on it.
 */
public final class ResetResultListener implements ResultListener, YTDTimer.IntervalListener {

    public final YtdPasswordSMSResetActivity activity;

    public ResetResultListener(YtdPasswordSMSResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success) {
        YtdPasswordSMSResetActivity activity = this.activity;
        // The loading dialog is closed on failure too; only success changes the button.
        activity.dismissLoading();
        if (success) {
            YtdPasswordSMSResetViewModel viewModel = (YtdPasswordSMSResetViewModel) activity.viewModel;
            // isLoading stays FALSE for the whole countdown and is set back to TRUE when it ends.
            viewModel.isLoading.set(Boolean.FALSE);
            // The first label shows the full count before any tick, e.g. "60s" plus the
            // resend-after text when countdownSeconds is 60.
            viewModel.smsCode.set(String.format(Locale.getDefault(), "%ds %s",
                    activity.countdownSeconds, activity.getString(R.string.login_resend_after)));
            // Cancelling any earlier timer keeps two timers from counting down the same field at
            // once.
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
            activity.countDownTimer = new YTDTimer(1000L, 1000L);
            activity.countDownTimer.setIntervalListener(this);
            YTDToast.toast(activity.getString(R.string.login_send_code_successfully));
        }
    }

    @Override
    public final void onPeriod() {
        YtdPasswordSMSResetActivity activity = this.activity;
        YtdPasswordSMSResetViewModel viewModel = (YtdPasswordSMSResetViewModel) activity.viewModel;
        // At 1 the next step would reach 0. Instead the count goes back to 60 for the next send,
        // the timer stops, and the button shows the resend text.
        if (activity.countdownSeconds == 1) {
            activity.countdownSeconds = 60;
            activity.countDownTimer.cancel();
            viewModel.smsCode.set(activity.getString(R.string.login_resend));
            viewModel.isLoading.set(Boolean.TRUE);
        } else {
            // For example, 60 becomes 59 on the first tick, one second after sending, and the
            // label is rebuilt with the new number.
            activity.countdownSeconds -= 1;
            viewModel.smsCode.set(String.format(Locale.getDefault(), "%ds %s",
                    activity.countdownSeconds, activity.getString(R.string.login_resend_after)));
        }
    }
}
