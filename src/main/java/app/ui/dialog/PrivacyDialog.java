/*
 * Modal privacy consent dialog built in onCreate from a fixed layout. It chooses by language which
 * of two layout buttons is agree and which is disagree, styles both, and attaches listeners that
 * read this dialog's callback fields. The message text gets two clickable spans, over the privacy
 * policy name and the user agreement name, which open the matching pages when policyCallback is
 * set. Back presses and outside touches are disabled, so the dialog closes only through its
 * buttons.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDLanguageManager;

/** 隐私政策弹窗 */
public final class PrivacyDialog extends Dialog {

    /**
     * These interfaces declare no methods. Listeners and spans only test the fields for null and,
     * for agree and disagree, cast them to concrete types to reach an activity.
     */
    public interface AgreeCallback {}

    public interface DisagreeCallback {}

    public interface PolicyLinkCallback {}

    public AgreeCallback agreeCallback;
    public DisagreeCallback disagreeCallback;
    public PolicyLinkCallback policyCallback;

    public Button agreeButton;
    public Button disagreeButton;
    public TextView messageView;

    /**
     * Dialog 构造函数
     *
     * @param context 上下文
     */
    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        RelativeLayout mLayout = findViewById(R.id.ll_DialogContent);
        // In Chinese the Yes view becomes agree and the No view disagree; other languages swap
        // them, so a layout id alone does not tell the role.
        if (YTDLanguageManager.getInstance().isChinese()) {
            agreeButton = findViewById(R.id.bt_DialogYes);
            disagreeButton = findViewById(R.id.bt_DialogNo);
        } else {
            disagreeButton = findViewById(R.id.bt_DialogYes);
            agreeButton = findViewById(R.id.bt_DialogNo);
        }
        // 同意并继续
        agreeButton.setBackgroundResource(R.drawable.bg_radius_8_main);
        agreeButton.setTextColor(getContext().getColor(com.tellabex.tools.R.color.white));
        agreeButton.setText(R.string.app_agree_and_continue);

        // 不同意
        disagreeButton.setBackgroundResource(R.drawable.bg_radius_8_white_stroke_1_bluish_violet);
        disagreeButton.setTextColor(getContext().getColor(com.tellabex.tools.R.color.mainColor));
        disagreeButton.setText(R.string.app_disagree);

        TextView mTitleTextView = findViewById(R.id.tv_DialogTitle);
        messageView = findViewById(R.id.tv_DialogMessage);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 同意按钮
        agreeButton.setOnClickListener(new AgreeClickListener(this));

        // 不同意按钮
        disagreeButton.setOnClickListener(new DisagreeClickListener(this));

        // Spans are applied to a builder copy of the full privacy string, so each phrase searched
        // for below has to appear in that string exactly as written.
        if (messageView != null) {
            String strAll = getContext().getString(R.string.app_privacy);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(strAll);
            PrivacyPolicySpan policyLinkSpan = new PrivacyPolicySpan(this);
            // The phrase uses the same Chinese test as the buttons, so in Chinese the string
            // resource must contain the phrase with its book-title marks.
            String privacyPolicy = "Privacy Policy";
            if (YTDLanguageManager.getInstance().isChinese()) {
                privacyPolicy = "《隐私政策》";
            }
            // indexOf finds only the first occurrence, so only that occurrence becomes clickable.
            int privacyPolicyIndex = strAll.indexOf(privacyPolicy);
            // For example, "Privacy Policy" found at index 10 is spanned from 10 to 24.
            // SPAN_EXCLUSIVE_INCLUSIVE also extends the span over text inserted right at its end.
            spannableString.setSpan(
                    policyLinkSpan,
                    privacyPolicyIndex,
                    privacyPolicyIndex + privacyPolicy.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
            String userAgreement = "User Agreement";
            if (YTDLanguageManager.getInstance().isChinese()) {
                userAgreement = "《用户协议》";
            }
            int userAgreementIndex = strAll.indexOf(userAgreement);
            spannableString.setSpan(
                    userAgreementSpan,
                    userAgreementIndex,
                    userAgreementIndex + userAgreement.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            messageView.setText(spannableString);
            // LinkMovementMethod routes taps on the text to the spans' onClick. Without it the
            // spans are drawn but do not react.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
