/*
 * Keeps two flags on a ContentWrapper in step with an AppBarLayout's offset. The bar counts as
 * expanded at offset 0 or above, and as collapsed once the offset reaches minus the total scroll
 * range. The constructor takes a ContentWrapper, and onOffsetChanged casts the stored field back
 * to that type.
 */
package scroll;

import com.google.android.material.appbar.AppBarLayout;

import content.ContentBoundsListener;
import wrapper.ContentWrapper;

/**
 * Scroll部分事件的监听
 */
public final class ScrollStateListener implements AppBarLayout.OnOffsetChangedListener {
    //<editor-fold desc="Fields" defaultState="collapsed">
    public final ContentBoundsListener target;
    //</editor-fold>

    public ScrollStateListener(ContentWrapper target) {
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean atTop = verticalOffset >= 0;
        // With a total range of 200, an offset of -200 sets appBarCollapsed, and an offset of 0
        // sets appBarExpanded.
        boolean atBottom = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        ContentWrapper ts = (ContentWrapper) target;
        ts.appBarExpanded = atTop;
        ts.appBarCollapsed = atBottom;
    }
}
