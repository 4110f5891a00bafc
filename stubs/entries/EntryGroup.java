/*
 * Stand-in for the merged scheme-data holder of app/util3/CommonUtils.mergeEntries (ExoPlayer's
 * DrmInitData merging, not on the class path): a group that takes in other groups.
 */
package entries;

import java.util.ArrayList;

public class EntryGroup extends ArrayList<EntryGroup> {
}
