/*
 * Runnable that asks its CacheEntry to refresh(false), skipping the refresh when
 * StringUtils.isBlank reports the entry's content blank.
 */
package config;

public final class ModelRefresher implements Runnable
{
  public final CacheEntry owner;

  public ModelRefresher(CacheEntry owner)
  {
    super();
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (StringUtils.isBlank(
            this.owner.content))
    {
      return;
    }
    this.owner.refresh(false);
  }
}
