/*
 * Abstract binding that holds a customer-service row's icon, title, subtitle and divider views,
 * plus a field for its view model. The zero passed to the superclass means no local fields are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.profile.YtdCustomerViewModel;

public abstract class CustomerServiceBinding extends ViewDataBinding {
    public final View divider;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public YtdCustomerViewModel customerViewModel;

    public CustomerServiceBinding(Object _bindingComponent, View _root
        , ImageView iconView, TextView subtitleView, TextView titleView, View divider) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
