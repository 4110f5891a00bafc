/*
 * Holds a repeat mode and, when a ListenerSet applies it to a player-state listener, passes it on
 * through onRepeatModeChanged.
 */
package app.listener;

public final class RepeatModeSetter implements ListenerSet.OnInputListener {
    public final int repeatMode;

    public RepeatModeSetter(int i) {
        this.repeatMode = i;
    }

    @Override // app.listener.ListenerSet.OnInputListener
    public final void apply(PlayerEvents.PlayerStateListener repeatModeChanged) {
        repeatModeChanged.onRepeatModeChanged(this.repeatMode);
    }
}
