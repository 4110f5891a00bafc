/*
 * Base binding for the web-information screen, holding the top background view, the root
 * RelativeLayout and a YTDWebView; it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.view.YTDWebView;

public abstract class WebInformationBinding extends ViewDataBinding {
    public final View vTopBg;
    /**
     * This is also the binding's root view, slot 0 in the implementation.
     */
    public final RelativeLayout rootLayout;
    public final YTDWebView wvInformation;

    public WebInformationBinding(Object _bindingComponent, View _root,
                                 View vTopBg, RelativeLayout rootLayout, YTDWebView wvInformation) {
        super(_bindingComponent, _root, 0);
        this.vTopBg = vTopBg;
        this.rootLayout = rootLayout;
        this.wvInformation = wvInformation;
    }
}
