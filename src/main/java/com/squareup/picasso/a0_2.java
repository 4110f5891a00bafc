/*
 * Collects load statistics on a background HandlerThread. Messages sent to the inner handler bump
 * counters and keep running sums and integer averages in the outer fields. a() copies them all
 * into one new snapshot, together with two sizes read from the held object and the current time.
 */
package com.squareup.picasso;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public final class a0_2 {
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public int k;
    public int l;
    public int m;
    public final d_2 a;
    public final a_2 b;

    public a0_2(d_2 cache) {
        this.a = cache;
        // The second argument is the thread priority; 10 equals
        // Process.THREAD_PRIORITY_BACKGROUND. The thread must be started before getLooper is
        // called, which otherwise returns null.
        HandlerThread statsThread = new HandlerThread("Picasso-Stats", 10);
        statsThread.start();
        Looper looper = statsThread.getLooper();
        StringBuilder builder = e0_2.a;
        Handler handler = new d0_2(looper);
        handler.sendMessageDelayed(handler.obtainMessage(), 1000L);
        b = new a_2(statsThread.getLooper(), this);
    }

    public final b0_2 a() {
        // a must be an n_2 at run time, or this cast throws ClassCastException.
        n_2 cache = (n_2) this.a;
        return new b0_2(cache.a.maxSize(), cache.a.size(), c, d, e,
                f, g, h, i,
                j, k, l, m,
                System.currentTimeMillis());
    }

    public static final class a_2 extends Handler {
        public final a0_2 a;

        public a_2(Looper looper, a0_2 stats) {
            super(looper);
            this.a = stats;
        }

        // each message type bumps one counter and, where it carries a size, updates its running average
        @Override
        public final void handleMessage(Message msg) {
            a0_2 stats = a;
            switch (msg.what) {
                case 0:
                    stats.c++;
                    break;
                case 1:
                    stats.d++;
                    break;
                case 2:
                    stats.l++;
                    stats.f += (long) msg.arg1;
                    // Integer average: sizes 100 and 301 give f = 401 and l = 2, so i = 200 and
                    // the remainder is dropped.
                    stats.i = stats.f / stats.l;
                    break;
                case 3:
                    stats.m++;
                    stats.g += (long) msg.arg1;
                    stats.j = stats.g / stats.m;
                    break;
                case 4:
                    stats.k++;
                    // This case takes its value from obj, which must hold a Long, rather than from
                    // arg1.
                    stats.e += (Long) msg.obj;
                    stats.h = stats.e / stats.k;
                    break;
                default:
                    t.m.post(new a0_2$a_2$a(msg));
            }
        }
    }
}
