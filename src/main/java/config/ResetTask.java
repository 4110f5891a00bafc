/*
 * Runnable that clears its CacheEntry's refreshPending flag and then refreshes the entry with
 * refresh(false).
 */
package config;

public final class ResetTask implements Runnable
{
  public final CacheEntry owner;

  public ResetTask(CacheEntry owner)
  {
    super();
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.refreshPending.set(false);
    this.owner.refresh(false);
  }
}
