/*
 * Holds the shared state for a tabs-service binding: a weak reference to the context, the current
 * service in an atomic reference, a one-shot latch, and the connection object.
 */
package app.browser;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.customtabs.TabsService;

public final class CustomTabsServiceHolder {

    /**
     * Held weakly, so the holder does not keep the context alive by itself.
     */
    public final WeakReference<Context> contextRef;
    public final AtomicReference<TabsService> serviceRef;
    /**
     * The count is one, so a single countDown releases every waiter, and the latch cannot be reset
     * for a second connection.
     */
    public final CountDownLatch connectedLatch;
    public CustomTabsConnection connection;

    public CustomTabsServiceHolder(Context context) {
        contextRef = new WeakReference<>(context);
        serviceRef = new AtomicReference<>();
        connectedLatch = new CountDownLatch(1);
    }
}
