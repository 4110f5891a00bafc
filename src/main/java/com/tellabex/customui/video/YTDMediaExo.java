/*
 * Plays video for a Jzvd player through ExoPlayer. prepare() tears down any previous player while
 * keeping the saved SurfaceTexture, starts a media thread and posts the rest of the setup to the
 * main looper. setupPlayer builds the player, and its Player.Listener callbacks report buffering,
 * readiness, completion, errors and video size back to jzvd. The transport methods all check
 * simpleExoPlayer for null, so before setup or after release they do nothing. The first available
 * texture triggers prepare(), and later textures are swapped for the saved one so the picture
 * carries on.
 */
package com.tellabex.customui.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import app.listener.CallbackTask;
import app.listener.EventTask;

/**
 * JZVideoPlayer media engine on ExoPlayer. The player lives on the main looper, which is where
 * Jzvd calls start/pause/seekTo and reads the position.
 */
public class YTDMediaExo extends JZMediaInterface implements Player.Listener {

    public ExoPlayer simpleExoPlayer;
    /**
     * Makes jzvd.onPrepared fire once per prepare(): it is reset there and set on the first
     * STATE_READY.
     */
    public boolean prepared;

    public YTDMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * Builds the player for the data source's current URL and starts preparing it.
     */
    public static void setupPlayer(YTDMediaExo media, Context context) {
        // Built on the main looper, so every call on the player, and every listener callback, has
        // to happen on the main thread.
        ExoPlayer player = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build();
        media.simpleExoPlayer = player;
        player.addListener(media);
        player.setRepeatMode(media.jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(String.valueOf(media.jzvd.jzDataSource.getCurrentUrl()))));
        // Without a saved texture the player has no video output until setSurface gives it one.
        if (SAVED_SURFACE != null) {
            player.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        player.prepare();
        // With playWhenReady true, playback starts by itself as soon as the media reaches
        // STATE_READY.
        player.setPlayWhenReady(true);
    }

    /**
     * Frees the player and stops the media thread.
     */
    public static void releasePlayer(ExoPlayer player, HandlerThread handlerThread) {
        player.release();
        handlerThread.quit();
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void prepare() {
        Context context = jzvd.getContext();
        // release() clears SAVED_SURFACE, so the texture is held here and put back after the old
        // player is detached.
        SurfaceTexture surface = SAVED_SURFACE;
        release();
        SAVED_SURFACE = surface;
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        prepared = false;
        // The rest of the setup is posted to the main looper rather than run inside this call.
        handler.post(new CallbackTask(3, this, context));
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the requested state, not whether frames are moving, so buffering with
        // playWhenReady true still counts as playing.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.seekTo(time);
            jzvd.seekToInAdvance = time;
        }
    }

    @Override
    public void release() {
        // Acts only once prepare() has created the threads and a player exists; a second call
        // finds simpleExoPlayer null and returns.
        if (mMediaHandler != null && mMediaHandlerThread != null && simpleExoPlayer != null) {
            ExoPlayer player = simpleExoPlayer;
            // The field is cleared first, so calls made before the posted task runs see no player.
            simpleExoPlayer = null;
            SAVED_SURFACE = null;
            handler.post(new EventTask(5, player, mMediaHandlerThread));
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer != null) {
            // ExoPlayer has one volume for all channels; leftVolume is the one applied.
            simpleExoPlayer.setVolume(leftVolume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                jzvd.onStatePreparingPlaying();
                break;
            case Player.STATE_READY:
                // Only the first READY after prepare() counts as prepared; READY again after
                // buffering skips this.
                if (!prepared) {
                    prepared = true;
                    jzvd.onPrepared();
                }
                if (simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady()) {
                    jzvd.onStatePlaying();
                }
                break;
            case Player.STATE_ENDED:
                jzvd.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        jzvd.onError(1000, error.errorCode);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is saved and starts playback through prepare(); any later one is
        // replaced on the textureView by the saved texture, which the player already draws into.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, so SAVED_SURFACE stays
        // usable when the view is attached again.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
