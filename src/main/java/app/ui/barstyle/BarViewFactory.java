/*
 * Builds status bar and navigation bar views for a context; each call is told whether that bar is
 * shown.
 */
package app.ui.barstyle;

import android.content.Context;
import android.view.View;

/**
 *  StatusBar 接口 封装定义了获取statusBar的方法
 *
 */
public interface BarViewFactory {
  View createStatusBar(Context context, boolean showStatusBar);

  View createNavigationBar(Context context, boolean showNavigationBar);
}
