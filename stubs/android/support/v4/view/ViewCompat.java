// Stand-in for com.android.support (support library, not served here), for the classes
// io.github.scwang90:refresh-layout-kernel 2.1.0 (built against it) names; hands on to the androidx
// class that Jetifier would put in its place.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
