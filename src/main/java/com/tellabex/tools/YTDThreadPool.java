/*
 * A process-wide singleton around a cached thread pool; execute hands work to it, with no ordering
 * between tasks.
 */
package com.tellabex.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared pool for background work; threads are created as needed and reused. */
public class YTDThreadPool {

    private static final YTDThreadPool INSTANCE = new YTDThreadPool();

    /**
     * Nothing here ever shuts this pool down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static YTDThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
