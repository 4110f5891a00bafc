/*
 * Holds one shared unmodifiable empty list, built in the static initializer the first time the
 * class is used.
 */
package app.security.certs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class EmptyCollections {

  /**
   * Immutable empty list.
   */
  public static final List<Object> EMPTY_LIST;

  static {
    Collections.unmodifiableSet(new HashSet<Object>());
    EMPTY_LIST = Collections.unmodifiableList(new ArrayList<Object>());
  }
}
