/*
 * WebView that runs JavaScript, pushes cached data into the page by calling a named JS function,
 * and takes part in nested scrolling with a parent. setCacheWebData stores the data and tries
 * callJsMethod at once, but callJsMethod returns early until ready, pageFinished and non-empty
 * data all hold, so data set before the page finishes loading needs another callJsMethod call to
 * be sent. onTouchEvent offers each vertical move to the nested-scrolling parent before and after
 * scrolling itself, through a NestedScrollingChildHelper that all nested-scrolling overrides
 * delegate to.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.dialog.StringValueCallback;
import com.tellabex.tools.YTDLanguageManager;
import androidx.core.view.NestedScrollingChildHelper;

public class YTDWebView extends WebView {

    /**
     * ready starts true and pageFinished false, so callJsMethod does nothing until pageFinished is
     * set.
     */
    public boolean ready = true;

    public boolean pageFinished;
    public String cacheData;
    public boolean hasCacheData;
    public String jsMethodName;

    // 报告图文件名
    public String fileName;
    public String mapResultName;

    /**
     * In dispatchNestedPreScroll, scrollOffset receives the parent's consumed distance and
     * scrollConsumed the window offset; scrollConsumed is also the window offset in
     * dispatchNestedScroll, and index 1 is the vertical value.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];

    /**
     * Total window shift during the current gesture, reset on ACTION_DOWN and added to each event
     * so the WebView sees coordinates in a stable frame.
     */
    public int nestedOffset;
    public int lastTouchY;

    public NestedScrollingChildHelper nestedHelper;

    public YTDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WebViewClient webClient = new WebViewPageFinishedClient(this);
        setWebViewClient(webClient);

        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMapResultName(String mapResultName) {
        this.mapResultName = mapResultName;
    }

    public void setCacheWebData(String data) {
        this.cacheData = data;
        // Null or empty data leaves hasCacheData false, so the callJsMethod call below returns
        // without running anything.
        this.hasCacheData = !TextUtils.isEmpty(cacheData);
        callJsMethod();
    }

    public void setJsMethodName(String methodName) {
        this.jsMethodName = methodName;
    }

    public final void callJsMethod() {
        if (!ready || !hasCacheData || !pageFinished) {
            return;
        }

        // drawMapResult gets three string arguments, the data, mapResultName and fileName: data d,
        // map m and file f give drawMapResult('d','m','f').
        if ("drawMapResult".equals(jsMethodName)) {
            StringBuilder stringBuilder = new StringBuilder(jsMethodName);
            stringBuilder.append("('").append(cacheData).append("','").append(mapResultName).append("','");
            String language = fileName;
            stringBuilder.append(language).append("')");
            language = stringBuilder.toString();
            evaluateJavascript("javascript:" + language, new StringValueCallback());
        } else {
            // Any other method gets the data and a locale tag, for example method show and data d
            // on a Chinese setting give show('d','zh_CN'); a null jsMethodName is appended as the
            // text null.
            StringBuilder stringBuilder = new StringBuilder().append(jsMethodName);
            stringBuilder.append("('").append(cacheData).append("','");
            String language = YTDLanguageManager.getInstance().isChinese() ? "zh_CN" : "en_US";
            stringBuilder.append(language).append("')");
            language = stringBuilder.toString();
            evaluateJavascript("javascript:" + language, new StringValueCallback());
        }
    }

    public void setSwipeGesture(boolean ready) {
    }

    public void setPageFinishedListener(PageFinishedListener pageFinishedListener) {
    }

    public interface PageFinishedListener {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retValue = false;
        // vtev is a copy that receives the nested-scroll window shifts during MOVE, while the
        // original event is shifted by nestedOffset.
        MotionEvent vtev = MotionEvent.obtain(event);

        final int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffset = 0;
        }

        int y = (int) event.getY();
        event.offsetLocation(0, nestedOffset);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                startNestedScroll(SCROLL_AXIS_HORIZONTAL | SCROLL_AXIS_VERTICAL);
                retValue = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // With lastTouchY 100 and y 90, deltaY is 10, a request to scroll the content down
                // by 10 px.
                int deltaY = lastTouchY - y;
                // If the parent acts first, its consumed share is removed from deltaY and its
                // window shift is added to the copy and to nestedOffset.
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    vtev.offsetLocation(0, scrollConsumed[1]);
                    nestedOffset += scrollConsumed[1];
                }

                final int oldY = getScrollY();
                lastTouchY = y - scrollConsumed[1];
                // Scrolling is clamped only at the top: oldY 3 with deltaY -8 gives newScrollY 0,
                // dyConsumed -3 and dyUnconsumed -5 passed on to the parent.
                final int newScrollY = Math.max(0, oldY + deltaY);
                final int dyConsumed = newScrollY - oldY;
                final int dyUnconsumed = deltaY - dyConsumed;

                // The dyConsumed passed here is newScrollY - oldY, which in that example
                // is 0 - 5 = -5.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                    lastTouchY -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollConsumed[1]);
                    nestedOffset += scrollConsumed[1];
                }

                // The WebView handles the move itself only when the parent neither consumed
                // distance nor shifted the view on this event.
                if (scrollOffset[1] == 0 && scrollConsumed[1] == 0) {
                    retValue = super.onTouchEvent(vtev);
                    vtev.recycle();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second pointer going down ends nested scrolling just as up and cancel do.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                retValue = super.onTouchEvent(event);
                break;

            // Other actions, such as a pointer going up, are not passed to the WebView and report
            // false.
            default:
                break;
        }
        return retValue;
    }

    @Override
    public boolean startNestedScroll(final int axes) {
        // Type 0 is the touch scroll type; horizontal is included in the axes, but onTouchEvent
        // only dispatches vertical distances.
        return nestedHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll(0);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent(0);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
        nestedHelper.setNestedScrollingEnabled(nestedScrollingEnabled);
    }
}
