/*
 * Records microphone audio as raw 16 kHz 16-bit mono PCM into a file through one shared instance.
 * init prepares the directory and path, builds the recorder once with echo cancellation and noise
 * suppression when the device offers them, and calls record, which copies recorder buffers to the
 * file on a pool thread until a read returns no data. stopRecord stops the recorder, and release
 * frees it so the next init builds a new one.
 */
package com.tellabex.tools.voice;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.tellabex.tools.YTDThreadPool;
import com.tellabex.tools.log.YTDLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorderManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance; the lock
     * is taken only while the field is still null.
     */
    private static volatile AudioRecorderManager mInstance;
    private AudioRecord audioRecord;
    /**
     * Minimum buffer size for the format, used for the recorder buffer and for each read chunk.
     */
    private int mBufferSize;
    private String savePath;
    private FileOutputStream fileOutputStream;

    private AudioRecorderManager() {
    }

    public static AudioRecorderManager getInstance() {
        if (mInstance == null) {
            synchronized (AudioRecorderManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioRecorderManager();
                }
            }
        }
        return mInstance;
    }

    public String getSavePath() {
        return this.savePath;
    }

    @SuppressLint("MissingPermission")
    public void init(String userPath, String saveFileName) {
        File isFile = new File(userPath);
        // list returns null when the path is not a readable directory, so the directories are
        // created in that case.
        if (isFile.list() == null) {
            isFile.mkdirs();
        }
        savePath = userPath + File.separator + saveFileName;
        // The recorder and its effects are built only once; later calls keep it and only change
        // savePath before recording again.
        if (this.audioRecord == null) {
            int sampleRate = 16000; // 采样率
            int channelConfig = AudioFormat.CHANNEL_IN_MONO; // 单声道
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM
            mBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, mBufferSize);
            audioRecord = new AudioRecord.Builder()
                    .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION) // 通话优化音频源
                    .setBufferSizeInBytes(mBufferSize) // 设置录音缓冲区的大小，单位是字节
                    .setAudioFormat(new AudioFormat.Builder() // 设置录音参数
                            .setSampleRate(sampleRate) // 设置采样率
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO) // 设置声道配置
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT) // 设置音频位宽
                            .build()).build();
            // Effects are created on the recorder's audio session, so they process this recorder's
            // input.
            if (AcousticEchoCanceler.isAvailable()) {
                // AcousticEchoCanceler: 回声消除
                YTDLog.i("AudioRecorderManager", "AcousticEchoCanceler isAvailable");
                AcousticEchoCanceler.create(audioRecord.getAudioSessionId()).setEnabled(true);
            }
            if (NoiseSuppressor.isAvailable()) {
                // NoiseSuppressor: 降噪
                YTDLog.i("AudioRecorderManager", "NoiseSuppressor isAvailable");
                NoiseSuppressor.create(audioRecord.getAudioSessionId()).setEnabled(true);
            }

        }
        record();
    }

    /**
     * Does nothing unless the recorder exists and is initialised; otherwise the file at savePath
     * is overwritten from the start on a pool thread, using the shared stream field.
     */
    public void record() {
        if (audioRecord == null) {
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return;
        }
        YTDThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fileOutputStream = new FileOutputStream(savePath);
                    byte[] buffer = new byte[mBufferSize];
                    audioRecord.startRecording();
                    int read;
                    // Continues while read returns data and ends on zero or a negative error code;
                    // the stream is closed and cleared in finally either way.
                    while ((read = audioRecord.read(buffer, 0, mBufferSize)) > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                            fileOutputStream = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Nulling the recorder makes the next init build a new one with fresh effects.
     */
    public void release() {
        if (this.audioRecord != null) {
            this.audioRecord.release();
            this.audioRecord = null;
        }

    }

    public void stopRecord() {
        if (this.audioRecord != null && this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            this.audioRecord.stop();
        }
    }
}
