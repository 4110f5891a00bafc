package app.di;

import javax.inject.Provider;
import dagger.Lazy;

import java.util.Objects;

/**
 * Caches the first value returned by the wrapped provider. The value is checked
 * once without locking and again inside a synchronized block; afterwards the
 * provider is released.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

    /**
     * Sentinel distinct from any real value, so a factory returning null still gets cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> factory;
    /**
     * Volatile so the lock-free read sees a value stored by another thread.
     */
    public volatile Object cachedValue = UNINITIALIZED;

    /** Returns the delegate itself if it is already lazy, otherwise a caching wrapper around it. */
    public static <P extends Provider<T>, T> Lazy<T> lazy(P delegate) {
        if (delegate instanceof Lazy) {
            return (Lazy<T>) delegate;
        }
        return new DoubleCheck<T>(Objects.requireNonNull(delegate));
    }

    /** Returns the delegate itself if it is already a {@link DoubleCheck}, otherwise a caching wrapper around it. */
    public static Provider provider(SingletonProvider delegate) {
        Objects.requireNonNull(delegate);
        // Wrapping a DoubleCheck again would only add a second cache and lock.
        if ((Object) delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    public DoubleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    public final T get() {
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock: another thread may have stored the value since the first
                // check.
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // A recursive call through the factory may already have stored a value.
                    Object currentInstance = cachedValue;
                    // The same instance from a recursive call is accepted; a different one means
                    // two values for one scope.
                    if (!(currentInstance == UNINITIALIZED) && !(currentInstance == result)) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    cachedValue = result;
                    // The factory is no longer needed once the value is cached.
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
