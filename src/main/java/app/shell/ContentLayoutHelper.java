/*
 * Holds the shared state for resizing an activity's content view around the soft keyboard. It
 * attaches a KeyboardLayoutListener to the first child of the content frame and keeps that child's
 * FrameLayout parameters and the status bar height, so it must be built after the content view is
 * set.
 */
package app.shell;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.tellabex.tools.YTDUIStatusBarHelper;

public final class ContentLayoutHelper {
    public final View contentView;
    public final FrameLayout.LayoutParams contentParams;
    public int visibleHeight;      //键盘态高度
    public int savedHeight;        //原始高度
    public final int statusBarHeight;      //状态栏高度

    public boolean firstLayout = true;

    public ContentLayoutHelper(Activity activity) {
        final FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(ContentLayoutHelper.this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        statusBarHeight = YTDUIStatusBarHelper.getStatusBarHeight(activity);
    }
}
