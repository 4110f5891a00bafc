/*
 * Keeps one CacheEntry per key in a static map, creating it on first request.
 */
package config;

import java.util.HashMap;

public final class ProviderCache
{
  public static final HashMap cache = new HashMap();

  public static CacheEntry getOrCreate()
  {
    // Locking on the class makes the lookup and insert atomic, so concurrent callers share one
    // entry.
    synchronized (ProviderCache.class)
    {
      String k = StringUtils.toKey(null);
      CacheEntry entry = (CacheEntry) cache.get(k);
      if (entry == null)
      {
        entry = new CacheEntry(k);
        cache.put(k, entry);
      }
      return entry;
    }
  }

}
