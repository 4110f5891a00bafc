/*
 * Abstract binding for one swipeable motor list row. It holds the delete and edit icons, the main
 * layout, the SwipeItemLayout and two text views, plus a mutable YtdMotorModel. The view
 * references are final and fixed at construction, while setModel, which a subclass must implement,
 * is how a new model reaches the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;

public abstract class MotorItemBinding extends ViewDataBinding {

    public final ImageView deleteButton;
    public final ImageView editButton;
    /**
     * Not final, unlike the views, because a subclass's setModel replaces it whenever the row is
     * bound to another model.
     */
    public YtdMotorModel model;
    public final RelativeLayout mainLayout;
    public final SwipeItemLayout swipeLayout;
    public final TextView dateText;
    public final TextView modelText;
    public MotorItemBinding(Object _bindingComponent, View _root, ImageView deleteButton, ImageView editButton, RelativeLayout mainLayout, SwipeItemLayout swipeLayout, TextView dateText, TextView modelText) {
        super(_bindingComponent, _root, 0);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.mainLayout = mainLayout;
        this.swipeLayout = swipeLayout;
        this.dateText = dateText;
        this.modelText = modelText;
    }
    public abstract void setModel(YtdMotorModel model);
}
