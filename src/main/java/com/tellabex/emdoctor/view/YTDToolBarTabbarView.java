/*
 * Bottom tab bar with home, analyze and mine tabs inflated from one layout, each tab container
 * wired to its own click action built with this view. Styling lives in the private setTabBg, which
 * swaps icons, text colours and which analyze sub-tab is visible; the static applyTabBg exposes it
 * outside the class. Only tab values 0 and 2 change anything, and the analyze tab has no selected
 * styling of its own.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.CallbackDispatcher;
import com.tellabex.emdoctor.R;

public class YTDToolBarTabbarView extends LinearLayout {

    public LinearLayout homeTab;
    public LinearLayout analyzeTab;
    public LinearLayout analyzeSubTab1;
    public LinearLayout analyzeSubTab2;
    public LinearLayout mineTab;

    public ImageView homeIcon;
    public ImageView mineIcon;
    public TextView homeText;
    public TextView mineText;

    /**
     * Typed as the empty TabSelectedListener, so callers that need navigation cast it, as
     * selectAnalyzeTab does.
     */
    public TabSelectedListener selectedListener;

    public YTDToolBarTabbarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_tabbar, this, true);
        homeTab = v.findViewById(R.id.ll_home);
        analyzeTab = v.findViewById(R.id.ll_analyze);
        analyzeSubTab1 = v.findViewById(R.id.ll_analyze_1);
        analyzeSubTab2 = v.findViewById(R.id.ll_analyze_2);
        mineTab = v.findViewById(R.id.ll_mine);
        homeIcon = v.findViewById(R.id.iv_home);
        mineIcon = v.findViewById(R.id.iv_mine);
        homeText = v.findViewById(R.id.tv_home);
        mineText = v.findViewById(R.id.tv_mine);

        // Only these three containers get click handlers here; the sub-tabs, icons and texts
        // inside them have none of their own.
        homeTab.setOnClickListener(new ToolBarTabZeroAction(this));
        analyzeTab.setOnClickListener(new ToolBarTabOneAction(this));
        mineTab.setOnClickListener(new ToolBarTabTwoAction(this));
    }

    /**
     * Forwards to private setTabBg; any tab value other than 0 or 2 leaves the bar unchanged.
     */
    public static void applyTabBg(YTDToolBarTabbarView view, int tab) {
        view.setTabBg(tab);
    }

    /**
     * The listener is cast to CallbackDispatcher, so anything passed to setSelectedListener must also
     * implement it or a ClassCastException is thrown. setTabBg(2) still runs when no listener is
     * set.
     */
    public final void selectAnalyzeTab() {
        if (selectedListener != null) {
            ((CallbackDispatcher) selectedListener).navigateTab(2);
        }
        setTabBg(2);
    }

    /**
     * tab = 0 (首页) / 2 (我的)
     */
    private void setTabBg(final int tab) {
        // Tab 0 highlights home and shows analyzeSubTab1, tab 2 highlights mine and shows
        // analyzeSubTab2, so exactly one analyze sub-tab is visible after either call.
        if (tab == 0) {
            homeIcon.setImageResource(R.drawable.ytd_tabbar_homepageselect_main);
            mineIcon.setImageResource(R.drawable.ytd_tabbar_profileselect);
            homeText.setTextColor(getContext().getColor(R.color.white));
            mineText.setTextColor(getContext().getColor(R.color.tab_default_color));
            analyzeSubTab1.setVisibility(VISIBLE);
            analyzeSubTab2.setVisibility(GONE);
        } else if (tab == 2) {
            homeIcon.setImageResource(R.drawable.ytd_tabbar_homepageselect_light);
            mineIcon.setImageResource(R.drawable.ytd_tabbar_profileselect_main);
            homeText.setTextColor(getContext().getColor(R.color.tab_default_color));
            mineText.setTextColor(getContext().getColor(R.color.white));
            analyzeSubTab1.setVisibility(GONE);
            analyzeSubTab2.setVisibility(VISIBLE);
        }
    }

    public void setSelectedListener(TabSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Has no methods; navigation callbacks are made by casting the stored listener to
     * CallbackDispatcher.
     */
    public interface TabSelectedListener {

    }
}
