/*
 * Wraps a TrackGroup array with element-by-element equality and a cached hash. The array is stored
 * as passed.
 */
package player.track;

import java.util.Arrays;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * An immutable array of {@link TrackGroup}s.
 */
public final class TrackGroupArray {

  public final int length;

  public final TrackGroup[] groups;

  // Lazily initialized hashcode.
  public int hashCache;

  public TrackGroupArray(TrackGroup... groups) {
    this.groups = groups;
    this.length = groups.length;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupArray other = (TrackGroupArray) obj;
    return Arrays.equals(groups, other.groups);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet; if 527 plus the array hash is itself zero,
    // the hash is computed again on every call.
    if (hashCache == 0) {
      hashCache = 527 + Arrays.hashCode(groups);
    }
    return hashCache;
  }
}
