/*
 * Static helpers for a pull-to-refresh scrolling layout, plus a spring-shaped interpolator. The
 * nested-scroll checks start at a target view. When the target cannot scroll itself, they hit-test
 * the touch point against its children from the topmost down, shift the point into the hit child's
 * coordinates and recurse into that child. A child tagged fixed, or fixed for that direction,
 * stops the search. The static block reads the screen density and computes two constants that
 * scale springCurve so that getInterpolation(1) comes out at 1.
 */
package scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.tellabex.emdoctor.R;

import api.RefreshComponent;
import pager.PagerView;
import util.Maths;
import view.NestedScrollChild;
import view.NestedScrollParent;
import view.ScrollingContainer;

/**
 * 增强型滚动视图相关的辅助函数
 */
@SuppressWarnings("WeakerAccess")
public final class ScrollHelper implements Interpolator {
    //<editor-fold desc="Static Fields" defaultState="collapsed">
    public static final float density;
    public static final float normalizer;
    public static final float offset;
    //</editor-fold>

    /*
     * 加载到内存后立即初始化的静态参数
     */
    static {
        density = Resources.getSystem().getDisplayMetrics().density;
        // normalizer rescales springCurve so its value at input 1 becomes 1; offset is what
        // remains after that scaling, which is 0 up to float rounding.
        normalizer = 1 / springCurve(1);
        offset = 1 - springCurve(1) * normalizer;
    }

    /**
     * 将DP转PX
     */
    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel; 10dp at density 2.75 gives
        // 27.5+0.5 = 28.
        return (int)(dpValue * density + 0.5f);
    }

    /**
     * 是否为可滚动的View
     */
    public static boolean isScrollableView(View view) {
        // Refresh components are rejected before the type checks, even if they also extend one of
        // the scrollable types below.
        if(view instanceof RefreshComponent)
            return false;
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingContainer
                || view instanceof WebView
                || view instanceof NestedScrollChild
                || view instanceof PagerView
                || view instanceof NestedScrollParent;
    }

    /**
     * 判断是否能够向上嵌套滑动
     */
    public static boolean canNestedScrollUp(View target, PointF point) {
        // Returns false at once when a visible target can still scroll up by itself; the child
        // search runs only otherwise.
        if(target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE)
            return false;
        if(target instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) target;
            int childCount = group.getChildCount();
            PointF oldPoint = new PointF();
            // Children are walked from the last index down, so the topmost drawn child is tested
            // first, and only the first hit child is examined.
            while (childCount > 0) {
                View child = group.getChildAt(--childCount);
                if(hitTestChild(group, child, point.x, point.y, oldPoint)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    // fixed and fixed-bottom block upward nested scrolling, while fixed-top does
                    // not affect this direction.
                    if("fixed".equals(tag) || "fixed-bottom".equals(tag))
                        return false;
                    // The point is shifted into the child's coordinates for the recursive call and
                    // shifted back afterwards, so the caller's PointF is left unchanged.
                    point.offset(oldPoint.x, oldPoint.y);
                    boolean result = canNestedScrollUp(child, point);
                    point.offset(-oldPoint.x, -oldPoint.y);
                    return result;
                }
            }
        }
        // Reached when the point is null, the target is not a group, or no visible child contains
        // the point.
        return true;
    }
    /**
     * 判断是否能够向下嵌套滑动
     */
    public static boolean canNestedScrollDown(View target, PointF point, boolean isAutoLoadMore) {
        if(target.canScrollVertically(+1) && target.getVisibility() == View.VISIBLE)
            return false;
        if(target instanceof ViewGroup && point != null) {
            // 普通滚动控件不再向子控件查找
            boolean searchChildren = target instanceof RefreshComponent
                    || !(target instanceof AbsListView
                    || target instanceof ScrollView
                    || target instanceof ScrollingContainer
                    || target instanceof WebView
                    || target instanceof NestedScrollChild);
            if(searchChildren) {
                ViewGroup group = (ViewGroup) target;
                int childCount = group.getChildCount();
                PointF oldPoint = new PointF();
                while (childCount > 0) {
                    View child = group.getChildAt(--childCount);
                    if(hitTestChild(group, child, point.x, point.y, oldPoint)) {
                        Object tag = child.getTag(R.id.srl_tag);
                        if("fixed".equals(tag) || "fixed-top".equals(tag))
                            return false;
                        point.offset(oldPoint.x, oldPoint.y);
                        boolean result = canNestedScrollDown(child, point, isAutoLoadMore);
                        point.offset(-oldPoint.x, -oldPoint.y);
                        return result;
                    }
                }
            }
        }
        // With no blocking child, scrolling down is allowed when auto load-more is on, or when the
        // target has already scrolled away from its top.
        return isAutoLoadMore || target.canScrollVertically(-1);
    }

    public static float springCurve(float input) {
        final float x;
        x = input * 8;
        // Input is multiplied by 8, so this branch covers inputs below 0.125. For example, input
        // 0.0625 gives x=0.5 and 0.5-(1-e^-0.5) ≈ 0.107.
        if (x < 1) {
            return x - (1 - (float) Math.exp(-x));
        } else {
            return Maths.blend(1f, (float) Math.exp(1 - x), 0.63212055f, 0.36787945f);
        }
    }
    public static boolean hitTestChild(View parent, View child, float px, float py, PointF clickPoint) {
        if(child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = new float[2];
        point[0] = px;
        point[1] = py;
        // Moves the point from parent space into child space using the parent's scroll and the
        // child's left and top. With px=50, scrollX 0 and child left 40, the child-space x is 10.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();
        // A hit needs 0 <= x < width and 0 <= y < height, so the right and bottom edges fall
        // outside.
        boolean isHit = point[0] >= 0
                && point[1] >= 0
                && point[0] < (child.getWidth())
                && point[1] < ((child.getHeight()));
        if(isHit) {
            // clickPoint receives only the shift, scroll minus left and scroll minus top, which
            // callers add to their own point to move it into the child.
            clickPoint.set(point[0] - px, point[1] - py);
        }
        return isHit;
    }
    public static int measureViewHeight(View view) {
        int topHeight = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null)
            lp = new ViewGroup.LayoutParams(-1, -2);
        // Missing params fall back to match_parent width and wrap_content height. Width is
        // resolved from lp.width against a zero-size unspecified parent spec.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            // 1073741824 is MeasureSpec.EXACTLY, so a positive layout height is used as is;
            // otherwise mode 0, UNSPECIFIED, lets the view choose its own height.
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, 1073741824);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        view.measure(childWidthSpec, childHeightSpec);
        topHeight += view.getMeasuredHeight();
        return topHeight;
    }

    @Override
    final public float getInterpolation(float input) {
        // After scaling, the curve reaches 1 at input 1. offset is added only to positive values,
        // so 0 and negative outputs stay unshifted.
        float x = normalizer * springCurve(input);
        if (x > 0) {
            return x + offset;
        }
        return x;
    }
}
