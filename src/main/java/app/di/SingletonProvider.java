package app.di;

import inject.InstanceProvider;

/**
 * Provider type accepted by {@link DoubleCheck#provider}.
 *
 * @param <T> the type of the provided object
 */
public interface SingletonProvider<T> extends InstanceProvider<T> {}
