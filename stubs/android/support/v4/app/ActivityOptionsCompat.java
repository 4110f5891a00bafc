// Stand-in for com.android.support:support-compat's ActivityOptionsCompat, the type arouter-api
// 1.5.2's Postcard.withOptionsCompat takes (it only calls toBundle()). Jetifier would make it
// androidx.core.app.ActivityOptionsCompat; here it wraps one.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    /**
     * A public wrapping constructor, which the support class does not have.
     */
    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
