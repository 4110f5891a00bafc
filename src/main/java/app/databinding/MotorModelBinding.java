/*
 * Abstract binding that exposes an icon, a title, a recycler list and a container layout, together
 * with a field for a motor-model view model. The 1 passed to the superclass reserves a single
 * local field slot for observation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.viewmodel.diagnose.YtdManagerMotorModelViewModel;

public abstract class MotorModelBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final RelativeLayout container;

    public final RecyclerView modelRecyclerView;

    public final TextView titleView;

    public YtdManagerMotorModelViewModel motorModelViewModel;

    public MotorModelBinding(Object _bindingComponent, View _root
        , ImageView iconView, RecyclerView modelRecyclerView, TextView titleView
        , RelativeLayout container) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.container = container;
        this.modelRecyclerView = modelRecyclerView;
        this.titleView = titleView;
    }
}
