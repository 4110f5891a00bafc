/*
 * Holds the order-list screen's views as final public fields and a mutable view-model reference.
 * The subclass passes seven views in parameter order and no fields are observed. List content and
 * the empty state are driven by code that reads refreshLayout, recyclerView and emptyView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

/**
 * Views of activity_ytd_order: the top bar (back icon, action text), the all / to-be-paid tabs,
 * the refreshable order list and the empty view.
 */
public abstract class OrderListBindingBase extends ViewDataBinding {
    public final TextView actionText;
    public final ImageView backIcon;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final RelativeLayout titleBar;

    /**
     * Null until assigned; declared after the views and, unlike them, not set by the constructor.
     */
    public YtdProfileOrderViewModel viewModel;

    public OrderListBindingBase(Object bindingComponent, View root, TextView actionText, ImageView backIcon,
            LinearLayout emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TabLayout tabLayout, RelativeLayout titleBar) {
        // Zero observed fields, so ViewDataBinding keeps no listener slots for this binding.
        super(bindingComponent, root, 0);
        this.actionText = actionText;
        this.backIcon = backIcon;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }
}
