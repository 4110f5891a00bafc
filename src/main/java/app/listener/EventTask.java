/*
 * Runnable that defers releasing a player: it casts target to ExoPlayer and argument to
 * HandlerThread and hands both to YTDMediaExo.releasePlayer, and every kind takes this one branch.
 */
package app.listener;

import android.os.HandlerThread;

import com.google.android.exoplayer2.ExoPlayer;
import com.tellabex.customui.video.YTDMediaExo;

public final class EventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                YTDMediaExo.releasePlayer((ExoPlayer) this.target, (HandlerThread) this.argument);
                break;
        }
    }
}
