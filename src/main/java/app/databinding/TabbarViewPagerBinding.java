/*
 * Holds a layout's tab bar and view pager as non-null fields, set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.view.YTDToolBarTabbarView;

public abstract class TabbarViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final YTDToolBarTabbarView tabbar;

  @NonNull
  public final YTDViewPager viewPager;

  public TabbarViewPagerBinding(Object _bindingComponent, View _root,
      YTDToolBarTabbarView tabbar, YTDViewPager viewPager) {
    // Passes zero as the count of tracked observable fields, so no field-change callbacks arrive.
    super(_bindingComponent, _root, 0);
    this.tabbar = tabbar;
    this.viewPager = viewPager;
  }
}
