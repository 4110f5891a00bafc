/*
 * Ends the register screen's loading whatever the outcome, and finishes the screen only on
 * success, so a failed registration leaves the form open for another try.
 */
package callback;

import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;

import app.net.ResultListener;

/**
 * Result of member/register: the loading ends; a registered account goes back to sign in.
 */
public final class RegisterCallback implements ResultListener {

    public final YtdRegisterActivity activity;

    public RegisterCallback(YtdRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success) {
        // Runs before the success check, so a failed call never leaves the loading shown.
        activity.dismissLoading();
        if (success) {
            activity.finish();
        }
    }
}
