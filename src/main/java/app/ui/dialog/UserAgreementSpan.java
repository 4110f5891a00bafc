/*
 * Clickable span over the user agreement phrase. A tap opens the user agreement route when the
 * owning dialog's policyCallback is set, and the span draws in the main colour with no underline
 * or shadow.
 */
package app.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.router.RouteRequest;

import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.R;

/** 用户协议链接点击处理 */
public final class UserAgreementSpan extends ClickableSpan {

    public final PrivacyDialog owner;

    public UserAgreementSpan(PrivacyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.policyCallback != null) {
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/app/userAgreement");
            request.navigateForObject();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextUtil.getColor(R.color.mainColor));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
