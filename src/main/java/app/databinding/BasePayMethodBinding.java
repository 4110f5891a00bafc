/*
 * Exposes the pay-method dialog's views as final fields, filled once by the constructor for a
 * subclass to hand over and for dialog code to read. It observes no fields, so ViewDataBinding
 * watches nothing for it and every view change comes from code that reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_pay_method: the three pay options with their check marks, the close and
 * confirm buttons and the amount.
 */
public abstract class BasePayMethodBinding extends ViewDataBinding {
    public final ImageView alipayCheck;
    public final ImageView cancelButton;
    public final ImageView paypalCheck;
    public final ImageView wechatCheck;
    public final LinearLayout alipayOption;
    public final LinearLayout paypalOption;
    public final LinearLayout wechatOption;
    public final Button confirmButton;
    public final TextView tvAmount;

    public BasePayMethodBinding(Object bindingComponent, View root, ImageView alipayCheck, ImageView cancelButton,
            ImageView paypalCheck, ImageView wechatCheck, LinearLayout alipayOption, LinearLayout paypalOption,
            LinearLayout wechatOption, Button confirmButton, TextView tvAmount) {
        // Zero observed fields: ViewDataBinding allocates no listener slots, so a subclass must
        // not register any observable.
        super(bindingComponent, root, 0);
        this.alipayCheck = alipayCheck;
        this.cancelButton = cancelButton;
        this.paypalCheck = paypalCheck;
        this.wechatCheck = wechatCheck;
        this.alipayOption = alipayOption;
        this.paypalOption = paypalOption;
        this.wechatOption = wechatOption;
        this.confirmButton = confirmButton;
        this.tvAmount = tvAmount;
    }
}
