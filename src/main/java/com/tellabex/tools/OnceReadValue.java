/*
 * Computes a value lazily with double-checked locking. The first get passes its parameter to read
 * and caches the result, including null. Later calls return the cache and ignore their parameter.
 */
package com.tellabex.tools;

/**
 * 只获取一次值
 *
 * @param <T> 值类型
 */
public abstract class OnceReadValue<P,T> {

    private volatile boolean isRead = false;

    private T cacheValue;

    public abstract T read(P param);

    public T get(P param) {
        if(isRead) {
            return cacheValue;
        }
        synchronized (this) {
            if(!isRead) {
                cacheValue = read(param);
                isRead = true;
            }
        }
        return cacheValue;
    }
}
