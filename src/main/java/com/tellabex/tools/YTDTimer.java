/*
 * Drives a repeating callback through a main-looper Handler. setIntervalListener posts the first
 * tick, the tick runnable re-posts itself every period, and cancel clears the running flag and
 * removes pending posts.
 */
package com.tellabex.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main thread. It starts when a listener is set (after the delay, then
 * every period) and runs until cancel().
 */
public class YTDTimer {

    public interface IntervalListener {
        void onPeriod();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delay;
    private final long period;
    private IntervalListener listener;
    /**
     * Stops a tick that was already dequeued when cancel ran, and lets setIntervalListener tell
     * whether a post is already pending.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Scheduled before the call, so a cancel() inside onPeriod stops the next tick.
            handler.postDelayed(this, period);
            if (listener != null) {
                listener.onPeriod();
            }
        }
    };

    /** Ticks every period, the first after one period. */
    public YTDTimer(long period) {
        this(period, period);
    }

    public YTDTimer(long delay, long period) {
        this.delay = delay;
        this.period = period;
    }

    /** Sets the listener and starts the timer if it is not running; a running timer keeps its pace. */
    public void setIntervalListener(IntervalListener listener) {
        // On a running timer, swapping the listener only changes who is called on the next tick.
        this.listener = listener;
        if (!running) {
            running = true;
            handler.postDelayed(tick, delay);
        }
    }

    /**
     * After cancel, setting a listener again restarts the timer from the full delay.
     */
    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
