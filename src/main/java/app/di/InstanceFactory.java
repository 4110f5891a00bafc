package app.di;

import dagger.Lazy;

/** Factory that always provides a single instance object. */
public final class InstanceFactory<T> implements SingletonProvider<T>, Lazy<T> {

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Returns the same instance on every call, including null if constructed with null.
     */
    @Override
    public final T get() {
        return instance;
    }
}
