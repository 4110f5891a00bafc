/*
 * Resizes the content view when the soft keyboard opens or closes, judging by how much of the root
 * view the visible window frame covers.
 */
package app.shell;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import bolts.Task;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ContentLayoutHelper state;

    public KeyboardLayoutListener(ContentLayoutHelper helper) {
        this.state = helper;
    }

    @Override
    public void onGlobalLayout() {

        if(state.firstLayout) {
            // The height seen on the first layout is kept as the size to restore when the keyboard
            // hides.
            state.savedHeight = state.contentView.getHeight();
            state.firstLayout = false;
        }

        Rect r = new Rect();
        state.contentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        if (visibleHeight != state.visibleHeight) {

            View rootView = state.contentView.getRootView();
            int screenHeight = rootView.getHeight();

            int heightDifference = screenHeight - visibleHeight;
            int maxDiff = screenHeight / 4;

            // A hidden strip larger than a quarter of the screen counts as a keyboard: with a
            // screen of 2000 and a visible height of 1200, the difference of 800 exceeds 500, so
            // the height becomes 1200 plus the status bar height.
            if (heightDifference > maxDiff) {
                // 键盘显示
                state.contentParams.height = screenHeight - heightDifference + state.statusBarHeight;
                state.contentView.requestLayout();
                state.visibleHeight = visibleHeight;
            } else {
                // 键盘隐藏
                state.contentParams.height = state.savedHeight;

                // The layout request and the stored height follow 50 ms later on the UI thread.
                Task scheduler = Task.delay(50);
                scheduler.continueWith(new LayoutRunnable(state, visibleHeight), Task.UI_THREAD_EXECUTOR);
            }
        }
    }
}
