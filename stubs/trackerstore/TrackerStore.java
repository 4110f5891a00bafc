/*
 * Stand-in for the store of an analytics tracker merged into app/util3/CommonUtils (not
 * identified), as CommonUtils.getInstance makes it once per process: the context and name it is
 * kept under.
 */
package trackerstore;

import android.content.Context;

public class TrackerStore {

    public static TrackerStore instance;

    public final Context context;
    public final String name;

    public TrackerStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
