/*
 * Stand-in for the cache object app/support/AppSupport keeps (defaultCache, getCache()): a class of
 * a library merged into AppSupport, not identified. Nothing in the app reads it; no member is called.
 */
package cache;

public class Cache {
}
