/*
 * Runnable that defers setting up a media player: it casts target to YTDMediaExo and argument to
 * Context and passes both to setupPlayer, and every kind takes this one branch.
 */
package app.listener;

import android.content.Context;

import com.tellabex.customui.video.YTDMediaExo;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                YTDMediaExo.setupPlayer((YTDMediaExo) this.target, (Context) this.argument);
                break;
        }
    }
    public final Object argument;
}
