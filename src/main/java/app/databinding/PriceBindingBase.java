/*
 * Holds one package card's views as final fields, each handed in once by the subclass constructor
 * and never changed here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_member_package (one package card): name, current price, original price and the
 * amount saved.
 */
public abstract class PriceBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView tvCurrentPrice;
    public final TextView tvName;
    public final TextView tvOriginPrice;
    public final TextView tvSaveAmount;

    public PriceBindingBase(Object bindingComponent, View root, LinearLayout rootLayout, TextView tvCurrentPrice,
            TextView tvName, TextView tvOriginPrice, TextView tvSaveAmount) {
        // With 0 local observable fields, the binding watches nothing and only exposes these
        // views.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvSaveAmount = tvSaveAmount;
    }
}
