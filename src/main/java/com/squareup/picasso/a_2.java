/*
 * Base for a request whose target is held only weakly. The target is wrapped in a_3, which is
 * registered on picasso.i as its reference queue and keeps a link back to this object. Once the
 * target is collected, d() returns null, and the queued a_3 still leads to the owning request.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a_2<T> {
    public boolean k;
    public boolean l;
    public final t a;
    public final w_2 b;
    public final a_3 c;
    public final int e;
    public final int f;
    public final boolean d;
    public final int g;
    public final Drawable h;
    public final String i;
    public final Object j;

    public a_2(t picasso, Object target, w_2 request, String key) {
        this.a = picasso;
        this.b = request;
        // A null target skips the wrapper, so d() then returns null as well.
        this.c = target == null ? null : new a_3<>(this, target, picasso.i);
        this.e = 0;
        this.f = 0;
        this.d = false;
        this.g = 0;
        this.h = null;
        this.i = key;
        this.j = this;
    }

    public void a() {
        l = true;
    }

    public abstract void b(Bitmap result, t.c_2 from);

    public abstract void c(Exception exception);

    @SuppressWarnings("unchecked")
    public final T d() {
        return c == null ? null : (T) c.get();
    }

    public static final class a_3<M> extends WeakReference<M> {
        public final a_2 a;

        public a_3(a_2 action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.a = action;
        }
    }
}
