/*
 * Creates threads that all carry the same name, fixed when the factory is built, so that every
 * thread an executor starts through it is named alike.
 */
package net.oblafen;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, threadName);
    }
}
