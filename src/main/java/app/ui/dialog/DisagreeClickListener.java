/*
 * Handles the privacy dialog's disagree button. When a disagree callback is set, it finishes the
 * splash activity that the callback holds as its target, then dismisses the dialog if it is still
 * showing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.tellabex.emdoctor.ui.launch.SplashActivity;

import app.listener.MultiListener;

/** 不同意按钮点击监听 */
public final class DisagreeClickListener implements View.OnClickListener {

    public final PrivacyDialog owner;

    public DisagreeClickListener(PrivacyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.disagreeCallback != null) {
            // The callback must be a MultiListener whose target is the splash activity, or the
            // casts throw.
            Activity activity = (SplashActivity) ((MultiListener) owner.disagreeCallback).target;
            activity.finish();
        }

        if (owner.isShowing()) {
            owner.dismiss();
        }
    }
}
