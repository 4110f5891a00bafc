/*
 * Timer and text callbacks for the password reset screen. Each timer period lowers the activity's
 * countdownSeconds by one and shows it, with the resend-after text, in the view model's phone
 * field. At the end of the count it resets to 60, cancels the timer, restores the resend label,
 * and marks the code as verified and no longer sent. Text edits only refresh the submit button.
 */
package ui.login.callbacks;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdForgetPasswordViewModel;
import com.tellabex.tools.YTDTimer;

import java.util.Locale;

public final class CountdownTick implements YTDEditText.TextChangeListener, YTDTimer.IntervalListener {
    public final YtdForgetPasswordActivity activity;

    public CountdownTick(YtdForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(CharSequence s) {
        activity.updateSubmitEnabled();
    }

    @Override
    public final void onPeriod() {
        YtdForgetPasswordActivity activity = this.activity;
        // The count is tested before it is decremented. Starting from 60, ticks 1 to 59 show "59s"
        // down to "1s", and tick 60 performs the reset.
        if (activity.countdownSeconds == 1) {
            activity.countdownSeconds = 60;
            activity.countdownTimer.cancel();
            ((YtdForgetPasswordViewModel) activity.viewModel).phone.set(activity.getString(R.string.login_resend));
            ((YtdForgetPasswordViewModel) activity.viewModel).verified.set(Boolean.TRUE);
            ((YtdForgetPasswordViewModel) activity.viewModel).codeSent = false;

        } else {
            activity.countdownSeconds = activity.countdownSeconds - 1;
            ((YtdForgetPasswordViewModel) activity.viewModel).phone.set(String.format(Locale.getDefault(), "%ds %s",
                    activity.countdownSeconds, activity.getString(R.string.login_resend_after)));
        }
    }
}
