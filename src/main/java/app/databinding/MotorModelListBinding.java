/*
 * Abstract base that keeps a YtdMotorModelViewModel and the icon, list, two text views and divider
 * of a motor model list layout for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;

public abstract class MotorModelListBinding extends ViewDataBinding {
    public YtdMotorModelViewModel viewModel;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    public MotorModelListBinding(Object bindingComponent, View root, ImageView iconImage, RecyclerView recyclerView, TextView titleText, TextView subtitleText, View divider) {
        // Declares one observable slot, so a subclass has a single registration id, 0, for
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
