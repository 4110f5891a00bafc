package app.di;

import javax.inject.Provider;

/**
 * Provider type accepted by {@link DoubleCheck#provider}.
 *
 * @param <T> the type of the provided object
 */
public interface SingletonProvider<T> extends Provider<T> {}
