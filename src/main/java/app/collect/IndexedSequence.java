/*
 * Wraps a List as a single-entry sequence whose answers depend on mode: mode 0 always exposes the
 * list, while other modes answer lookups by the sign of the index.
 */
package app.collect;

import java.util.Collections;
import java.util.List;

import net.oblafen.a_2;
import n7.e_2;

/**
 * An {@link e_2} backed by a {@link List}.
 */
public final class IndexedSequence implements e_2 {

  public final int mode;
  public final List items;

  public IndexedSequence(int mode, List list) {
    this.mode = mode;
    // Only mode 1 wraps the list in an unmodifiable view; any other mode keeps the caller's list,
    // so later changes to it show through.
    if (mode != 1) {
      items = list;
      return;
    }
    items = Collections.unmodifiableList(list);
  }

  @Override
  public final int a(long index) {
    // Returns -1 for mode 0 and for non-negative indexes; only a non-zero mode with a negative
    // index gives 0, so a(-5) in mode 1 returns 0.
    int a = -1;
    switch (mode) {
      case 0:
        break;
      default:
        if (index < 0L)
          a = 0;
        break;
    }
    return a;
  }

  @Override
  public final long b(int seekIndex) {
    long a = 0L;
    switch (mode) {
      case 0:
        break;
      default:
        // In non-zero modes this passes to a_2.c whether seekIndex is 0; the method returns 0
        // either way.
        boolean p = seekIndex == 0;
        a_2.c(p);
        break;
    }
    return a;
  }

  @Override
  public final List e(long index) {
    int mode = this.mode;
    List item = items;
    // Non-zero modes return the empty list for a negative index and the stored list otherwise.
    if (mode != 0) {
      item = Collections.emptyList();
      if (index >= 0L)
        item = items;
    }
    return item;
  }

  @Override
  public final int g() {
    return 1;
  }
}
