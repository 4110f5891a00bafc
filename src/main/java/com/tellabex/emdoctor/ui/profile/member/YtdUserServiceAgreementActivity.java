/*
 * Shows the member service agreement as plain text read from a raw resource. The Chinese or
 * English file is chosen by the current app language.
 */
package com.tellabex.emdoctor.ui.profile.member;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdUserServiceAgreementViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;

import app.databinding.SingleTextViewBinding;

import java.io.InputStream;

@Route(path = "/app/userServiceAgreement")
public class YtdUserServiceAgreementActivity extends YtdBaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_user_service_agreement;
    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.member_service_agreement);
        // YTDUtils.getTextFileContent reads the selected raw file into one string, which is set
        // directly on the text view.
        InputStream inputStream = getResources().openRawResource(
                YTDLanguageManager.getInstance().isChinese() ? R.raw.ytd_userservice : R.raw.ytd_userservice_en);
        String str = YTDUtils.getTextFileContent(inputStream);
        ((SingleTextViewBinding) binding).agreementTextView.setText(str);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider(this) scopes the model to this activity.
        return new ViewModelProvider(this).get(YtdUserServiceAgreementViewModel.class);
    }
}
