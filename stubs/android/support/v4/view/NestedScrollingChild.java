// Stand-in for com.android.support (support library, not served here), for the classes
// io.github.scwang90:refresh-layout-kernel 2.1.0 (built against it) names; hands on to the androidx
// class that Jetifier would put in its place.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
