/*
 * Holds the home screen's views and its navigation view model. The constructor fixes every view
 * reference, and the super call registers one observed field. The view model is a separate public
 * field, not set here.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.view.GradientLineChart;
import com.tellabex.emdoctor.view.RoundImageView;
import com.tellabex.emdoctor.view.YTDRelativeLayout;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;

/**
 * Views of fragment_ytd_navigation that the home screen reads (slot of HomeBinding in brackets):
 * inputButton btn_start_analyze, dailyChart glc_analyze_count, menuScroll hsv_menu_scrollbar,
 * toggleIcon iv_home_bottom_more, avatarImage [2], memberCenterButton [3], headerView ll_menu,
 * statusBar ll_navigation_head, llMenuMore [1], slidingPanel rl_home_bottom, newsList
 * rv_home_bottom_menu, menuList rv_menu, refreshLayout srl_home_bottom_menu, analyzeHintText
 * tv_analyze_hint, todayCountText tv_current_day_num, memberLevelText tv_member_level, vipButtonText
 * tv_member_lv, totalCountText tv_total_num, userNameText tv_user_name.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {
    /**
     * Public and not set by the constructor, so it is null until assigned.
     */
    public YtdNavigationViewModel mViewModel;

    /**
     * A LinearLayout, not a Button, even though the name suggests an input; taps are caught on the
     * layout.
     */
    public final LinearLayout inputButton;
    /**
     * GradientLineChart is an app view; it draws the daily analysis counts.
     */
    public final GradientLineChart dailyChart;
    public final HorizontalScrollView menuScroll;
    public final ImageView toggleIcon;
    public final RoundImageView avatarImage;
    public final LinearLayout memberCenterButton;
    public final LinearLayout headerView;
    public final LinearLayout statusBar;
    /**
     * Keeps its layout-style name, unlike the renamed fields around it.
     */
    public final LinearLayout llMenuMore;
    /**
     * YTDRelativeLayout is an app view that holds the bottom panel with the news list.
     */
    public final YTDRelativeLayout slidingPanel;
    public final RecyclerView newsList;
    public final RecyclerView menuList;
    /**
     * Wraps newsList; this is the layout whose refresh the home news callback ends.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView analyzeHintText;
    public final TextView todayCountText;
    public final TextView memberLevelText;
    public final TextView vipButtonText;
    public final TextView totalCountText;
    public final TextView userNameText;

    // 1 observed field: the view model's loading state.
    public AbstractHomeBinding(Object bindingComponent, View root, LinearLayout inputButton,
            GradientLineChart dailyChart, HorizontalScrollView menuScroll, ImageView toggleIcon,
            RoundImageView avatarImage, LinearLayout memberCenterButton, LinearLayout headerView,
            LinearLayout statusBar, LinearLayout llMenuMore, YTDRelativeLayout slidingPanel, RecyclerView newsList,
            RecyclerView menuList, SmartRefreshLayout refreshLayout, TextView analyzeHintText,
            TextView todayCountText, TextView memberLevelText, TextView vipButtonText, TextView totalCountText,
            TextView userNameText) {
        super(bindingComponent, root, 1);
        this.inputButton = inputButton;
        this.dailyChart = dailyChart;
        this.menuScroll = menuScroll;
        this.toggleIcon = toggleIcon;
        this.avatarImage = avatarImage;
        this.memberCenterButton = memberCenterButton;
        this.headerView = headerView;
        this.statusBar = statusBar;
        this.llMenuMore = llMenuMore;
        this.slidingPanel = slidingPanel;
        this.newsList = newsList;
        this.menuList = menuList;
        this.refreshLayout = refreshLayout;
        this.analyzeHintText = analyzeHintText;
        this.todayCountText = todayCountText;
        this.memberLevelText = memberLevelText;
        this.vipButtonText = vipButtonText;
        this.totalCountText = totalCountText;
        this.userNameText = userNameText;
    }
}
