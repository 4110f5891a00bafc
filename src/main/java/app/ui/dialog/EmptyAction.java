/*
 * Throttled click handler with an empty body, so its clicks have no effect.
 */
package app.ui.dialog;

import ui.input.ThrottledClickListener;

// 空点击处理
public final class EmptyAction extends ThrottledClickListener {
    @Override
    public void onThrottledClick() {}
}
