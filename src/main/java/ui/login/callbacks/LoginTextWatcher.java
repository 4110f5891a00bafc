/*
 * Text listener for the login fields. Every edit refreshes the login button. For types other than
 * 0, and only while the view model's agreed flag is false, it also recomputes codeButtonEnabled
 * from the phone field.
 */
package ui.login.callbacks;

import android.text.TextUtils;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDStringUtils;

import app.databinding.LoginBinding;

public final class LoginTextWatcher implements YTDEditText.TextChangeListener {

    public final int type;
    public final YtdLoginMainActivity activity;

    public LoginTextWatcher(YtdLoginMainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(CharSequence s) {
        // Type 0 only refreshes the button. Other types also update codeButtonEnabled until the
        // agreement is accepted.
        switch (type) {
            case 0: {
                activity.updateLoginButtonState();
                break;
            }
            default: {
                activity.updateLoginButtonState();

                // Once agreed is true, codeButtonEnabled keeps whatever value it last had.
                if (!((YtdLoginViewModel)activity.viewModel).agreed) {
                    String account = ((LoginBinding)activity.binding).etPhone.getEditableText().toString();
                    // The button needs a non-empty entry that is exactly 11 characters long in
                    // Chinese, or a valid email per YTDStringUtils in other languages; a
                    // 7-character entry therefore fails in Chinese.
                    boolean enabled = !TextUtils.isEmpty(account);
                    if (YTDLanguageManager.getInstance().isChinese()) {
                        enabled &= account.length() == 11;
                    } else {
                        enabled &= YTDStringUtils.isEmail(account);
                    }

                    ((YtdLoginViewModel)activity.viewModel).codeButtonEnabled.set(enabled);
                }
            }
        }
    }
}
