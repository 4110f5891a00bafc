/*
 * Id provider for bars inside fragments, returning two fixed strings. The nested Holder class
 * creates the shared instance the first time Holder is accessed.
 */
package app.ui.barstyle;

/**
 * Fragment视图 获取StatusBar和NavigationBar的ID
 */
public final class FragmentBarIds implements BarIdProvider{

  public static final class Holder {
    public static final FragmentBarIds INSTANCE = new FragmentBarIds();
  }

  @Override
  public String getStatusBarId() {
    return "com.zackratos.ultimatebarx.ultimatebarx_fragment_status_bar";
  }

  @Override
  public String getNavigationBarId() {
    return "com.zackratos.ultimatebarx.ultimatebarx_fragment_navigation_bar";
  }
}
