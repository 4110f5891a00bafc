/*
 * Base for bar view factories that stores the id provider and the fragment flag.
 */
package app.ui.barstyle;

public abstract class AbstractBarStyle implements BarViewFactory {
  public final boolean useFragment;
  public final BarIdProvider ids;

  public AbstractBarStyle(BarIdProvider ids, boolean useFragment) {
    this.ids = ids;
    this.useFragment = useFragment;
  }
}
