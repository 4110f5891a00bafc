// Stand-in for com.android.support:fragment's FragmentManager: the one member ClassicsHeader 2.1.0
// calls on the manager of a support FragmentActivity (see FragmentActivity here).
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {

    /**
     * Support returns List<Fragment>, here Object.
     */
    public abstract List<Object> getFragments();
}
