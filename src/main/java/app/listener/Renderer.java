/*
 * Contract for a component that renders one track type from a sample stream and can receive player
 * messages. Its methods cover enabling it with formats and stream offsets, swapping streams,
 * starting, rendering at a position, stopping, disabling, resetting and releasing it, and
 * reporting state, position, clock and end of stream.
 */
package app.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

import initializer.AppInitializer;
import com.google.android.exoplayer2.source.TrackGroupArray;

public interface Renderer extends PlayerMessage.Target {

    /**
     * Callbacks for a changed offset and for the renderer becoming ready.
     */
    public interface PlaybackListener {
        void onOffsetUpdated(long j);

        void onReady();
    }

    void disable();

    /**
     * Takes the formats and stream to read, plus start and offset positions in microseconds, and
     * may throw ExoPlaybackException.
     */
    void enable(PlaybackMode configuration, Format[] formatArr, AppInitializer sampleStream, long startTimeUs, boolean mayRenderStartOfStream, boolean lastFramePlaybackPending, long startPositionUs, long offsetUs)  throws ExoPlaybackException;

    MediaClock getMediaClock();

    String getName();

    long getReadingPositionUs();

    int getState();

    AppInitializer getStream();

    int getTrackType();

    TrackGroupArray getTrackGroups();

    boolean isCurrentStreamFinal();

    boolean isEnded();

    boolean isReady();

    void maybeThrowStreamError()  throws IOException;

    void release();

    void render(long positionUs, long elapsedRealtimeUs)  throws ExoPlaybackException;

    void replaceStream(Format[] formatArr, AppInitializer sampleStream, long startPositionUs, long offsetUs)  throws ExoPlaybackException;

    void reset();

    void resetPosition(long newPositionUs)  throws ExoPlaybackException;

    void setIndex(int index);

    /**
     * Does nothing by default, so only implementations that react to speed changes need to
     * override it.
     */
    default void setPlaybackSpeed(float currentPlaybackSpeed)  throws ExoPlaybackException {
    }

    void start() throws ExoPlaybackException;

    void stop();

    boolean hasReadStreamToEnd();
}
