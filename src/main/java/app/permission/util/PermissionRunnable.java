/*
 * Runs after a delay while a permission request is open. It builds a text popup from the helper's
 * rationale, stores it in the helper's popup field, and pins it to the top of the window.
 */
package app.permission.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.permission.PermissionHelper;

/**
 * 权限申请时在页面顶部显示用途说明（延迟执行）
 */
public final class PermissionRunnable implements Runnable {

    public final int kind;
    public final PermissionHelper helper;
    public final Activity activity;
    public final ViewGroup decorView;

    public PermissionRunnable(int kind, PermissionHelper helper, Activity activity, ViewGroup decorView) {
        this.kind = kind;
        this.helper = helper;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public void run() {
        // Shown only while the request is still open and the page is alive.
        if (!helper.requesting || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        TextView textView = new TextView(activity);
        textView.setText(helper.rationale);
        textView.setTextColor(Color.BLACK);
        // 16 dp converted to pixels; on a density-3 screen the padding is 48 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setTouchable(true);
        // With a background drawable set, a touch outside the popup dismisses it.
        popup.setOutsideTouchable(true);
        helper.popup = popup;
        // Anchored to the decor view with TOP gravity at offset 0,0, so it spans the top of the
        // window.
        popup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }
}
