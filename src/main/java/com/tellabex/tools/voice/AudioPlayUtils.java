/*
 * Plays audio through one shared instance, either as sources for a MediaPlayer (file paths or MP3
 * data URIs built from base64) or as raw 16 kHz 16-bit mono PCM files streamed into an AudioTrack
 * on a pool thread. Both paths report their end through the one stored stoppedListener, so
 * starting a new playback replaces the previous callback. An auto-play queue chains base64 clips
 * by starting the next clip from the current clip's stopped callback. release frees both players
 * and then resets all flags, the queue and the listeners.
 */
package com.tellabex.tools.voice;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tellabex.tools.YTDThreadPool;
import com.tellabex.tools.log.YTDLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

/**
 * 播放音频
 */
public class AudioPlayUtils {

    public interface OnAutoPlayStoppedListener {
        void onAutoPlayStopped();
    }

    public interface OnMediaPlayerStoppedListener {
        void onMediaPlayerStopped();
    }

    public static class AudioPlayHandler {
        /**
         * The holder class is initialised only when getInstance first reads this field, so the
         * single instance is created lazily, once, by class initialisation.
         */
        private final static AudioPlayUtils instance = new AudioPlayUtils();

        private AudioPlayHandler() {
        }
    }

    /**
     * Set to 0 when an auto-play item with a listener is added and to -1 by clearOperationData;
     * otherwise only passes through its getter and setter.
     */
    private int playingReverseIndex = -1;
    private boolean isPlaying = false;
    private MediaPlayer mediaPlayer;
    private AudioTrack audioTrack;
    private boolean isPause = false;
    private OnMediaPlayerStoppedListener stoppedListener;
    /**
     * Used as a list: add appends at the end and get(0) is the first clip added, so clips play in
     * insertion order, not last-in-first-out.
     */
    private final Stack<String> autoPlayAudios = new Stack<>();
    private int autoPlayIndex = -1;
    private boolean isAutoPlaying = false;
    private OnAutoPlayStoppedListener autoPlayStoppedListener;

    /**
     * The listener and playingReverseIndex are set on every call, but playback starts only when no
     * chain is running; otherwise the clip is just queued. isAutoPlaying is cleared only by
     * clearOperationData or setAutoPlaying, so once a chain has started, later calls only append
     * until one of those runs.
     */
    public void addAutoPlayItem(String base64, OnAutoPlayStoppedListener autoPlayStoppedListener) {
        this.autoPlayAudios.add(base64);
        this.autoPlayStoppedListener = autoPlayStoppedListener;
        this.playingReverseIndex = 0;
        if (!isAutoPlaying) {
            autoPlayIndex = 0;
            isAutoPlaying = true;
            autoPlay(this.autoPlayAudios.get(0));
        }
    }

    /**
     * Queues a clip without starting playback or changing the listener; it plays only if a running
     * chain later reaches it.
     */
    public void addAutoPlayItem(String base64) {
        this.autoPlayAudios.add(base64);
    }

    private void autoPlay(String base64) {
        YTDLog.i("AudioPlayUtils", "autoPlayIndex: " + autoPlayIndex);
        // Each clip's stopped callback advances the chain: while a later clip exists,
        // autoPlayIndex moves on and that clip plays; when the queue is exhausted or the next
        // entry is null or empty, the auto-play listener fires. With three queued clips, indexes
        // 0, 1 and 2 play in turn and the listener fires after clip 2.
        playBase64(base64, new OnMediaPlayerStoppedListener() {
            @Override
            public void onMediaPlayerStopped() {
                if (autoPlayIndex < autoPlayAudios.size() - 1) {
                    autoPlayIndex++;
                    String path = autoPlayAudios.get(autoPlayIndex);
                    if (!TextUtils.isEmpty(path)) {
                        autoPlay(path);
                        return;
                    }
                }
                if (autoPlayStoppedListener != null) {
                    autoPlayStoppedListener.onAutoPlayStopped();
                }
            }
        });
    }

    public static AudioPlayUtils getInstance() {
        return AudioPlayHandler.instance;
    }

    private void releasePcm() {
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
            if (stoppedListener != null) {
                stoppedListener.onMediaPlayerStopped();
            }
        }
    }

    /**
     * Fires both the auto-play listener and the stopped listener when a player existed, so release
     * also ends a running chain's notification.
     */
    private void releaseVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (autoPlayStoppedListener != null) {
                autoPlayStoppedListener.onAutoPlayStopped();
            }
            if (stoppedListener != null) {
                stoppedListener.onMediaPlayerStopped();
            }
        }
    }

    private void stopPcm() {
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.stop();
        }
    }

    private void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Resets state only and touches no player; release calls the release methods first and this
     * last, so listeners are notified before being dropped.
     */
    public void clearOperationData() {
        playingReverseIndex = -1;
        isPlaying = false;
        isPause = false;
        autoPlayAudios.clear();
        autoPlayIndex = -1;
        isAutoPlaying = false;
        stoppedListener = null;
        autoPlayStoppedListener = null;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Reads the whole file only to learn its size, then assumes 16 kHz 16-bit mono PCM: 32 bytes
     * per millisecond, so 64000 bytes gives 64000 / 16 / 2 = 2000 ms. Returns 0 when the file is
     * missing or reading fails.
     */
    public int getPcmPlayTime(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            try {
                // 读取文件（字节流）
                InputStream in = new FileInputStream(filePath);
                // 获取文件长度（总字节数）
                int size = in.available();
                byte[] buffer = new byte[size];
                // 读取到 buffer  数组中
                in.read(buffer);
                in.close();
                return size / 16 / 2;
            } catch (IOException e) {
                YTDLog.log(e);
            }
        }

        return 0;
    }

    public int getPlayingReverseIndex() {
        return playingReverseIndex;
    }

    /**
     * @param filePath 视频文件地址
     * @return 视频播放时长, 单位毫秒
     */
    public int getVideoPlayTime(String filePath) {
        int videoPlayTime = 0;
        // A throwaway player is prepared only to read the duration; finally releases it either
        // way, and 0 is returned on any failure.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            videoPlayTime = mediaPlayer.getDuration();
        } catch (Exception e) {
            YTDLog.log(e);
        } finally {
            mediaPlayer.release();
        }
        return videoPlayTime;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Marks the pause so the next playVoice call resumes this clip instead of loading its
     * argument.
     */
    public void pauseVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void playBase64(String base64, AudioPlayUtils.OnMediaPlayerStoppedListener stoppedListener) {
        // Wraps the base64 text as an MP3 data URI so MediaPlayer can load it without writing a
        // file.
        playVoice("data:audio/mp3;base64," + base64, stoppedListener);
    }

    public void playPcm(String path, AudioPlayUtils.OnMediaPlayerStoppedListener stoppedListener) {
        this.stoppedListener = stoppedListener;
        int sampleRate = 16000; // 与您录音时使用的采样率相同
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO; // 假设您是单声道录音
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 与您录音时使用的位宽相同
        // This minimum size serves both as the AudioTrack buffer and as the chunk size read from
        // the file on the worker thread.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        // 初始化AudioTrack
        if (audioTrack != null) {
            // Released directly rather than through releasePcm, so no stopped callback fires for
            // the playback being replaced.
            audioTrack.release();
        }
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(audioFormat)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .build())
                .setBufferSizeInBytes(bufferSize)
                .build();
        isPlaying = true;
        YTDThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Skips the work if playback was cleared before the pool ran this task.
                    if (!isPlaying) {
                        return;
                    }
                    // 打开文件流
                    FileInputStream fileInputStream = new FileInputStream(path);
                    // 开始播放
                    audioTrack.play();
                    byte[] buffer = new byte[bufferSize];
                    int bytesRead;
                    // Ends at end of file, when read returns -1, or once isPlaying turns false;
                    // only the bytes actually read are written, so a short final chunk adds no
                    // stale data.
                    while (isPlaying && (bytesRead = fileInputStream.read(buffer)) >= 0) {
                        // 写入音频数据到AudioTrack，只写入本次实际读取的字节
                        audioTrack.write(buffer, 0, bytesRead);
                    }
                    // 关闭文件流
                    fileInputStream.close();
                    // 播放完毕后
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The end is reported on the main thread only if isPlaying is still true;
                        // if clearOperationData ran meanwhile nothing fires, otherwise the
                        // listener fires once and is dropped.
                        if (isPlaying) {
                            isPlaying = false;
                            stopPcm();
                            if (AudioPlayUtils.this.stoppedListener != null) {
                                AudioPlayUtils.this.stoppedListener.onMediaPlayerStopped();
                                AudioPlayUtils.this.stoppedListener = null;
                            }
                        }
                    });
                } catch (Exception e) {
                    YTDLog.log(e);
                }
            }
        });

    }

    /**
     * While paused, a call just resumes the current player and ignores audioFilePath; otherwise
     * the existing player is reset so a new source can be set. The listener is replaced in both
     * cases.
     */
    public void playVoice(final String audioFilePath, OnMediaPlayerStoppedListener stoppedListener) {
        this.stoppedListener = stoppedListener;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            if (isPause) {
                mediaPlayer.start();
                isPause = false;
                return;
            } else {
                mediaPlayer.reset();
            }
        }
        try {
            mediaPlayer.setDataSource(audioFilePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    isPlaying = true;
                }
            });
            // Completion only notifies the listener; the player is kept and reset by the next
            // playVoice call.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (AudioPlayUtils.this.stoppedListener != null) {
                        AudioPlayUtils.this.stoppedListener.onMediaPlayerStopped();
                    }
                }
            });
            mediaPlayer.prepare();
        } catch (Exception e) {
            // On failure release tears down both players, which fires the current listeners,
            // including ending an auto-play chain, and then clears all state.
            YTDLog.log(e);
            YTDLog.logToSD("AudioPlayUtils", audioFilePath);
            release();
        }
    }

    public void release() {
        releasePcm();
        releaseVoice();
        clearOperationData();
    }

    public void seekVoiceTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void setAutoPlaying(boolean autoPlaying) {
        isAutoPlaying = autoPlaying;
    }

    public void setPlayingReverseIndex(int playingReverseIndex) {
        this.playingReverseIndex = playingReverseIndex;
    }

    /**
     * Stops both players without releasing them or changing any flag or the queue.
     */
    public void stop() {
        stopPcm();
        stopVoice();
    }

}
