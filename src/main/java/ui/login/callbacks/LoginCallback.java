/*
 * Receives the outcome of the login screen's code request. The loading spinner is always
 * dismissed; on failure nothing else changes. On success the view model's agreed flag is set, its
 * code button is disabled and labelled with the activity's seconds left, and any running countdown
 * timer is replaced by a new YTDTimer whose interval listener is a MultiEventListener of kind 7
 * for this activity.
 */
package ui.login.callbacks;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDToast;

import java.util.Locale;

import app.listener.MultiEventListener;
import app.net.ResultListener;

/**
 * Result of sending the SMS login code: on success the code button is locked and the 60 s
 * countdown starts (MultiEventListener.onPeriod counts it down).
 */
public final class LoginCallback implements ResultListener {

    public final YtdLoginMainActivity activity;

    public LoginCallback(YtdLoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success) {
        YtdLoginMainActivity activity = this.activity;
        activity.dismissLoading();
        if (success) {
            YtdLoginViewModel viewModel = (YtdLoginViewModel) activity.viewModel;
            viewModel.agreed = true;
            viewModel.codeButtonEnabled.set(Boolean.FALSE);
            viewModel.codeButtonText.set(String.format(Locale.getDefault(), "%ds %s",
                    activity.countdownSeconds, activity.getString(R.string.login_resend_after)));
            // An earlier timer is cancelled first so two countdowns never tick the same label.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
            }
            activity.countdownTimer = new YTDTimer(1000L, 1000L);
            activity.countdownTimer.setIntervalListener(new MultiEventListener(7, activity));
            YTDToast.toast(activity.getString(R.string.login_send_code_successfully));
        }
    }
}
