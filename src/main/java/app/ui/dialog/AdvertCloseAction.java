/*
 * Click handler that asks the given advert page view to dismiss its advert each time its base
 * class delivers onThrottledClick.
 */
package app.ui.dialog;

import ui.input.ThrottledClickListener;

import com.tellabex.emdoctor.view.YtdAdvertPageView;

// 关闭广告
public final class AdvertCloseAction extends ThrottledClickListener {

    public final YtdAdvertPageView view;

    public AdvertCloseAction(YtdAdvertPageView view) {
        this.view = view;
    }

    @Override
    public void onThrottledClick() {
        view.dismissAdvert();
    }
}
