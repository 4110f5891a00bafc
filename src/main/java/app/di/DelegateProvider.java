package app.di;

import javax.inject.Provider;

/**
 * Provider that forwards to a delegate assigned after construction.
 *
 * @param <T> the type of the provided object
 */
public final class DelegateProvider<T> implements SingletonProvider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        Provider<T> delegate = this.delegate;
        // Calling get before delegate is assigned throws IllegalStateException, so assignment must
        // come first.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
