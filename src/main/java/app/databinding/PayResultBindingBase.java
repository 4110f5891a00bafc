/*
 * Holds the views of the payment result screen as final fields, so the concrete binding and the
 * screen reach them without lookups. A subclass passes each view in once through the constructor,
 * and nothing here reads or changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_ytd_pay_result: the result icon and texts, and the close, view-orders and
 * pay-again buttons.
 */
public abstract class PayResultBindingBase extends ViewDataBinding {
    public final ImageView ivPayStatus;
    public final LinearLayout statusBarView;
    public final TextView btnClose;
    public final TextView btnViewOrder;
    public final TextView payFailedTip;
    public final TextView paySuccessTip;
    public final TextView btnRepay;
    public final TextView successNotice;

    public PayResultBindingBase(Object bindingComponent, View root, ImageView ivPayStatus, LinearLayout statusBarView,
            TextView btnClose, TextView btnViewOrder, TextView payFailedTip, TextView paySuccessTip,
            TextView btnRepay, TextView successNotice) {
        // The last argument is the count of local observable fields. With 0 the binding tracks no
        // observables and only exposes the views.
        super(bindingComponent, root, 0);
        this.ivPayStatus = ivPayStatus;
        this.statusBarView = statusBarView;
        this.btnClose = btnClose;
        this.btnViewOrder = btnViewOrder;
        this.payFailedTip = payFailedTip;
        this.paySuccessTip = paySuccessTip;
        this.btnRepay = btnRepay;
        this.successNotice = successNotice;
    }
}
