/*
 * Shows the user agreement. onPostSetup sets the title, then loads the Chinese or English raw text
 * resource, picked by the current language, into messageView in one read.
 */
package com.tellabex.emdoctor.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdUserAgreementViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;

import app.databinding.TextBaseBinding;

/**
 * app 账号
 */
@Route(path = "/app/userAgreement")
public class YtdUserAgreementActivity extends YtdBaseActivity {
    @Override
    public final int getLayoutId() { return R.layout.activity_ytd_agreement;}

    @Override
    public final void initView() { }

    @Override
    public final BaseViewModel createViewModel() {
        // The activity-scoped provider returns the same view model across configuration changes.
        return new ViewModelProvider(this).get(YtdUserAgreementViewModel.class);
    }

    @Override
    public final void onPostSetup() {
        // The title is set before the text is read, and the raw stream is read whole by a single
        // utility call.
        setTitleResId(R.string.login_user_agreement);

        // 按当前语言读取 raw 资源中的用户协议内容
        String content = YTDUtils.getTextFileContent(getResources().openRawResource(YTDLanguageManager.getInstance().isChinese()?R.raw.ytd_useragreement:R.raw.ytd_useragreement_en));
        ((TextBaseBinding) binding).messageView.setText(content);
    }
}
