/*
 * Reports a renderer's name and track type, and a support value for a given format; the last two
 * may throw ExoPlaybackException.
 */
package app.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface RendererCapabilities {
    String getName();

    int getTrackType()  throws ExoPlaybackException;

    int supportsFormat(Format format)  throws ExoPlaybackException;
}
