/*
 * Shows the account cancellation agreement as plain text. onPostSetup sets the title, opens the
 * Chinese or English raw text resource according to YTDLanguageManager, reads it whole into a
 * string and puts it in the text view.
 */
package com.tellabex.emdoctor.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdCancellationAgreementViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;

import app.databinding.TextOnlyBinding;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

@Route(path = "/app/cancellationAgreement")
public class YtdCancellationAgreementActivity extends YtdBaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_cancellation_agreement;
    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.account_cancellation_agreement_title);
        // The reference only carries the stream from whichever language branch runs, so exactly
        // one of the two resources is opened.
        final AtomicReference<InputStream> inputStream = new AtomicReference<InputStream>();
        boolean isChinese = YTDLanguageManager.getInstance().isChinese();
        if (isChinese) {
            inputStream.set(getResources().openRawResource(R.raw.ytd_cancellation));
        } else {
            inputStream.set(getResources().openRawResource(R.raw.ytd_cancellation_en));
        }

        // The whole file is read into one string, so the view receives the complete content in a
        // single setText.
        String content = YTDUtils.getTextFileContent(inputStream.get());
        ((TextOnlyBinding) binding).textView.setText(content);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdCancellationAgreementViewModel.class);
    }
}
