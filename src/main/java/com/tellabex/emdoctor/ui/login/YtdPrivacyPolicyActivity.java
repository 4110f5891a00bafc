/*
 * Shows the privacy policy. onPostSetup sets the title, then reads the Chinese or English raw text
 * resource, chosen by the current language, and puts the whole text into the bound text view.
 */
package com.tellabex.emdoctor.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdPrivacyPolicyViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;

import app.databinding.SingleTextBinding;

@Route(path = "/app/privacyPolicy")
public class YtdPrivacyPolicyActivity extends YtdBaseActivity {
    @Override
    public final int getLayoutId() { return R.layout.activity_ytd_policy;}

    @Override
    public final void initView() { }

    @Override
    public final BaseViewModel createViewModel() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(YtdPrivacyPolicyViewModel.class);
    }

    @Override
    public final void onPostSetup() {
        // The title is set first. The raw stream is then read in full in a single call on the
        // setup path.
        setTitleResId(R.string.login_user_policy);
        // 按当前语言读取 raw 资源中的隐私政策内容
        String content = YTDUtils.getTextFileContent(getResources().openRawResource(YTDLanguageManager.getInstance().isChinese()?R.raw.ytd_privacypolicy:R.raw.ytd_privacypolicy_en));
        ((SingleTextBinding) binding).mTextView.setText(content);
    }
}
