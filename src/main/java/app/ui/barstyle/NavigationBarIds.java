/*
 * Id provider for bars attached to activities, returning two fixed strings. The nested Holder
 * class creates the shared instance the first time Holder is accessed.
 */
package app.ui.barstyle;

/**
 * Activity视图 获取StatusBar和NavigationBar的ID
 */
public final class NavigationBarIds implements BarIdProvider {

  public static final class Holder {
    public static final NavigationBarIds INSTANCE = new NavigationBarIds();
  }

  @Override
  public String getStatusBarId() {
    return "com.zackratos.ultimatebarx.ultimatebarx_activity_status_bar";
  }

  @Override
  public String getNavigationBarId() {
    return "com.zackratos.ultimatebarx.ultimatebarx_activity_navigation_bar";
  }
}
