/*
 * Base binding that exposes the advert view found in the layout; the zero passed up means no local
 * fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.view.YtdAdvertPageView;

public abstract class AdvertPageBindingBase extends ViewDataBinding {
    public final YtdAdvertPageView advertView;

    public AdvertPageBindingBase(Object _bindingComponent, View _root, YtdAdvertPageView advertView) {
        super(_bindingComponent, _root, 0);
        this.advertView = advertView;
    }

}
