/*
 * Holds the bearing search screen's views, set once in the constructor. Two panels, results and
 * history, sit side by side, each with its own list and empty view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.customui.YTDEditText;

/**
 * Base of SearchBearingBinding (activity_ytd_search_bearing): the views the bearing search screen
 * and its listeners read.
 */
public abstract class AbstractSearchBearingBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final YTDEditText searchInput;
    public final ImageView searchButton;
    public final LinearLayout bearingEmptyView;
    public final LinearLayout clearHistoryButton;
    public final LinearLayout historyEmptyView;
    /** The result panel: the bearings found. */
    public final RelativeLayout resultLayout;
    /** The history panel: the earlier keywords. */
    public final RelativeLayout historyLayout;
    public final RecyclerView bearingList;
    public final RecyclerView historyList;
    /**
     * Wraps the result list, so pulling or loading more acts on the bearings found and not on the
     * history.
     */
    public final SmartRefreshLayout refreshLayout;
    public final View titleBar;

    public AbstractSearchBearingBinding(Object bindingComponent, View root, Button confirmButton, YTDEditText searchInput,
                                        ImageView searchButton, LinearLayout bearingEmptyView,
                                        LinearLayout clearHistoryButton, LinearLayout historyEmptyView,
                                        RelativeLayout resultLayout, RelativeLayout historyLayout,
                                        RecyclerView bearingList, RecyclerView historyList,
                                        SmartRefreshLayout refreshLayout, View titleBar) {
        // Passes 0 observed fields, so switching between the panels is done through these
        // references.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.bearingEmptyView = bearingEmptyView;
        this.clearHistoryButton = clearHistoryButton;
        this.historyEmptyView = historyEmptyView;
        this.resultLayout = resultLayout;
        this.historyLayout = historyLayout;
        this.bearingList = bearingList;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
