/*
 * Immutable wrapper around an int mode, with DEFAULT holding 0; equality and hash depend only on
 * mode, so equal values work as the same map key.
 */
package app.listener;

public final class PlaybackMode {
    public static final PlaybackMode DEFAULT = new PlaybackMode(0);
    public final int mode;

    public PlaybackMode(int i) {
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass() && this.mode == ((PlaybackMode) obj).mode);
    }

    @Override
    public final int hashCode() {
        return this.mode;
    }
}
