/*
 * Merges a list of timelines into one by recording, for each entry, the number of windows and
 * periods that come before it. It also records each entry's uid and the position of that uid in
 * the list. The running totals become the combined window and period counts.
 */
package app.listener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.media.ShuffleOrder;

public final class ConcatTimeline extends AbstractTimeline {
    public final int periodCount;
    public final int[] periodOffsets;
    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidIndex;
    public final int windowCount;
    public final int[] windowOffsets;

    public ConcatTimeline(List<?> list, ShuffleOrder shuffleOrder) {
        super(shuffleOrder);
        // Every list element is cast to TimelineEntry, so any other element type throws.
        int size = list.size();
        this.periodOffsets = new int[size];
        this.windowOffsets = new int[size];
        this.timelines = new Timeline[size];
        this.uids = new Object[size];
        this.uidIndex = new HashMap<>();
        Iterator<?> it = list.iterator();
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (it.hasNext()) {
            TimelineEntry timelineEntry = (TimelineEntry) it.next();
            Timeline[] timelineArr = this.timelines;
            timelineArr[i3] = timelineEntry.getTimeline();
            // Offsets are stored before adding this entry's counts; for example, entries with 2
            // and 3 windows give offsets {0, 2} and a windowCount of 5.
            this.windowOffsets[i3] = i;
            this.periodOffsets[i3] = i2;
            i += this.timelines[i3].getWindowCount();
            i2 += this.timelines[i3].getPeriodCount();
            this.uids[i3] = timelineEntry.getUid();
            // A repeated uid overwrites the earlier mapping, so the map keeps the last index for
            // that uid.
            this.uidIndex.put(this.uids[i3], Integer.valueOf(i3));
            i3++;
        }
        this.windowCount = i;
        this.periodCount = i2;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }
}
