/*
 * Holds direct references to the bearing library screen's views, set once in the constructor and
 * never reassigned. The final fields cannot be pointed at other views, so any change to
 * visibility, text or adapters has to be made through these references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of BearingLibraryBinding (activity_ytd_bearing_library): the views the bearing library
 * screen and its callbacks read.
 */
public abstract class AbstractBearingLibraryBinding extends ViewDataBinding {
    /** The confirm button, shown only when a bearing is being chosen for the motor form. */
    public final Button navFront;
    public final ImageView imgSearchIcon;
    public final LinearLayout llNoBearing;
    public final RecyclerView rcvBearingList;
    /** The libraries. */
    public final RecyclerView rcvBearingPreview;
    /**
     * Wraps the bearing list so it can be pulled to refresh or scrolled to load more.
     */
    public final SmartRefreshLayout smartRefreshLayout;
    /** "Add bearing", shown only for the custom library. */
    public final TextView btnAddBearing;
    /** The search box, which opens the search screen. */
    public final TextView btnSearch;
    public final View topStatus;

    public AbstractBearingLibraryBinding(Object bindingComponent, View root, Button navFront, ImageView imgSearchIcon,
                                         LinearLayout llNoBearing, RecyclerView rcvBearingList,
                                         RecyclerView rcvBearingPreview, SmartRefreshLayout smartRefreshLayout,
                                         TextView btnAddBearing, TextView btnSearch, View topStatus) {
        // Passes 0 observed fields, so nothing in the layout updates itself from live data; every
        // change comes from code holding these fields.
        super(bindingComponent, root, 0);
        this.navFront = navFront;
        this.imgSearchIcon = imgSearchIcon;
        this.llNoBearing = llNoBearing;
        this.rcvBearingList = rcvBearingList;
        this.rcvBearingPreview = rcvBearingPreview;
        this.smartRefreshLayout = smartRefreshLayout;
        this.btnAddBearing = btnAddBearing;
        this.btnSearch = btnSearch;
        this.topStatus = topStatus;
    }
}
