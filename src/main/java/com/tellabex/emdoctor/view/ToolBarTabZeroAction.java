/*
 * Tap for the index-0 tab: a set selectedListener, cast to CallbackDispatcher, navigates to tab 0,
 * and applyTabBg then restyles the bar for index 0 even when no listener is set.
 */
package com.tellabex.emdoctor.view;

import app.listener.CallbackDispatcher;
import ui.input.ThrottledClickListener;

public final class ToolBarTabZeroAction extends ThrottledClickListener {

    public final YTDToolBarTabbarView toolBar;

    public ToolBarTabZeroAction(YTDToolBarTabbarView toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onThrottledClick() {
        if (toolBar.selectedListener != null) {
            ((CallbackDispatcher) toolBar.selectedListener).navigateTab(0);
        }
        YTDToolBarTabbarView.applyTabBg(toolBar,0);
    }
}
