/*
 * Each implementation returns fixed string ids for the two bar views.
 */
package app.ui.barstyle;

/**
 * 获取Statusbar NavigationBar 视图的ID的方法
 *
 */
public interface BarIdProvider {
  String getStatusBarId();

  String getNavigationBarId();
}
