/*
 * Immutable pair of non-negative tolerances, one before and one after, with value equality over
 * both fields and a shared ZERO instance.
 */
package app.listener;

import com.google.common.base.Preconditions;

public final class SeekTolerance {
    public static final SeekTolerance ZERO;
    public final long before;
    public final long after;

    public SeekTolerance(long before, long after) {
        // A negative value makes Guava's checkArgument throw IllegalArgumentException.
        Preconditions.checkArgument(before >= 0);
        Preconditions.checkArgument(after >= 0);
        this.before = before;
        this.after = after;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekTolerance.class != obj.getClass()) {
            return false;
        }
        SeekTolerance other = (SeekTolerance) obj;
        return before == other.before
                && after == other.after;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, so equal objects hash equally; for example, (2, 3) gives
        // 2*31+3 = 65.
        return (int) before * 31 + (int) after;
    }

    static {
        ZERO = new SeekTolerance(0, 0);
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekTolerance(Long.MAX_VALUE, 0);
        new SeekTolerance(0, Long.MAX_VALUE);
    }
}
