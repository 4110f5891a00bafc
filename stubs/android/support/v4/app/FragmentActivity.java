// Stand-in for com.android.support:fragment's FragmentActivity, the type SmartRefreshLayout's
// ClassicsHeader 2.1.0 tests its context against (a header in a fragment of such an activity shows
// "now" as its last update). The app's activities are AndroidX ones, never of this type, so the
// header reads its last update time from its preferences, as it does in any other activity.
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {

    /**
     * Abstract here; the support class implements it itself.
     */
    public abstract FragmentManager getSupportFragmentManager();
}
