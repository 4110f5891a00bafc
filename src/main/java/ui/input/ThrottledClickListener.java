/*
 * Passes clicks on to onThrottledClick, dropping any click within 800 ms of the last accepted one.
 */
package ui.input;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0L;
    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis()-lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        onThrottledClick();
    }
    public abstract void onThrottledClick();
}
