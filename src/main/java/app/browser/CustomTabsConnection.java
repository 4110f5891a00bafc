/*
 * A tabs-service connection that reacts to a disconnect by logging it, clearing the holder's
 * service reference and releasing the holder's latch, so any thread waiting on that latch can go
 * on.
 */
package app.browser;

import android.content.ComponentName;

import app.customtabs.TabsServiceConnection;
import app.log.Logger;

public final class CustomTabsConnection extends TabsServiceConnection {

    public final CustomTabsServiceHolder holder;

    public CustomTabsConnection(CustomTabsServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Logger.log("CustomTabsService is disconnected");
        holder.serviceRef.set(null);
        // The latch starts at one, so this count opens it; any later counts leave it at zero.
        holder.connectedLatch.countDown();
    }
}
