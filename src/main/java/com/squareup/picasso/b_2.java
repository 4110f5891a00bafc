/*
 * Handles requests whose URI has the file scheme and android_asset as its first path segment. It
 * opens the rest of the path through the app's AssetManager, fetched once on first use, and tags
 * the result as coming from disk.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public final class b_2 extends y_2 {
    public AssetManager c;
    public final Object b = new Object();
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }

    @Override
    public final boolean b(w_2 data) {
        Uri uri = data.c;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override
    public final y_2.a_2 e(w_2 request, int networkPolicy) throws IOException {
        if (c == null) {
            synchronized (b) {
                // Checked again inside the lock on b, so a thread that waited on the lock reuses
                // the AssetManager already fetched.
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        // drop the leading "file:///android_asset/"
        String path = request.c.toString().substring(22);
        ve.o_2 source = ve.p_2.g(c.open(path));
        return new y_2.a_2(source, t.c_2.DISK);
    }
}
