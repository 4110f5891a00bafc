/*
 * Each timer period either counts the register screen's countdown down by one and shows it in the
 * error text, or, at the last second, resets the count to 60, cancels and drops the timer, clears
 * the agreed flag and shows the resend text with the code error flag set.
 */
package ui.login.callbacks;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.tools.YTDTimer;

import java.util.Locale;

/**
 * Counts the register screen's code button down from 60 s, then offers to resend.
 */
public final class RegisterTimerListener implements YTDTimer.IntervalListener {

    public final YtdRegisterActivity activity;

    public RegisterTimerListener(YtdRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPeriod() {
        YtdRegisterActivity activity = this.activity;
        YtdRegisterViewModel viewModel = (YtdRegisterViewModel) activity.viewModel;
        // From 60 the label reads 59s, 58s and so on down to 1s; the tick after 1s ends the
        // countdown, so the next one starts again from 60.
        if (activity.countdownSeconds == 1) {
            activity.countdownSeconds = 60;
            activity.timer.cancel();
            activity.timer = null;
            viewModel.errorText.set(activity.getString(R.string.login_resend));
            viewModel.codeError.set(Boolean.TRUE);
            viewModel.agreed = false;
        } else {
            activity.countdownSeconds -= 1;
            viewModel.errorText.set(String.format(Locale.getDefault(), "%ds %s",
                    activity.countdownSeconds, activity.getString(R.string.login_resend_after)));
        }
    }
}
