/*
 * Stand-in for the singleton of an analytics tracker merged into app/util3/CommonUtils (not
 * identified), as CommonUtils.getInstance makes it: the instance and the store it writes to.
 */
package tracker;

import trackerstore.TrackerStore;

public class Tracker {

    public static volatile Tracker instance;
    public static TrackerStore store;
}
