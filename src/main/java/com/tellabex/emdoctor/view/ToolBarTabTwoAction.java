/*
 * Tap for the index-2 tab: a set selectedListener, cast to CallbackDispatcher, navigates to tab 2,
 * and applyTabBg then restyles the bar for index 2 even without a listener.
 */
package com.tellabex.emdoctor.view;

import app.listener.CallbackDispatcher;
import ui.input.ThrottledClickListener;

public final class ToolBarTabTwoAction extends ThrottledClickListener {

    public final YTDToolBarTabbarView toolBar;

    public ToolBarTabTwoAction(YTDToolBarTabbarView toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onThrottledClick() {
        if (toolBar.selectedListener != null) {
            ((CallbackDispatcher) toolBar.selectedListener).navigateTab(2);
        }
        YTDToolBarTabbarView.applyTabBg(toolBar,2);
    }
}
