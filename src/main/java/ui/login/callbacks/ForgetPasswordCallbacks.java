/*
 * Callbacks for the password reset request: text edits refresh the submit button. A result always
 * hides the loading indicator first. On success it then shows a confirmation toast and closes the
 * activity; on failure nothing more happens here.
 */
package ui.login.callbacks;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.tools.YTDToast;

import app.net.ResultListener;

public final class ForgetPasswordCallbacks implements YTDEditText.TextChangeListener, ResultListener {
    public final YtdForgetPasswordActivity activity;

    public ForgetPasswordCallbacks(YtdForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(CharSequence s) {
        activity.updateSubmitEnabled();
    }

    @Override
    public final void onResult(boolean success) {
        activity.dismissLoading();
        if (success) {
            YTDToast.toast(activity.getString(R.string.login_reset_password_success));
            activity.finish();
        }
    }
}
