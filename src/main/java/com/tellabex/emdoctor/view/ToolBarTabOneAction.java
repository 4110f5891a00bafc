/*
 * Throttled tap for the tab bar's index-1 tab: a set selectedListener, which must be a
 * CallbackDispatcher, is asked to navigateTab(1).
 */
package com.tellabex.emdoctor.view;

import app.listener.CallbackDispatcher;
import ui.input.ThrottledClickListener;

public final class ToolBarTabOneAction extends ThrottledClickListener {

    public final YTDToolBarTabbarView toolBar;

    public ToolBarTabOneAction(YTDToolBarTabbarView toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onThrottledClick() {
        if (toolBar.selectedListener != null) {
            ((CallbackDispatcher) toolBar.selectedListener).navigateTab(1);
        }
    }
}
