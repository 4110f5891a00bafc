/*
 * Clickable span over the privacy policy phrase. A tap opens the privacy policy route when the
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

/** 隐私政策链接点击处理 */
public final class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog owner;

    public PrivacyPolicySpan(PrivacyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.policyCallback != null) {
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/app/privacyPolicy");
            request.navigateForObject();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, and the lines after it override the colour
        // and remove the underline.
        super.updateDrawState(ds);
        ds.setColor(ContextUtil.getColor(R.color.mainColor));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
