/*
 * Streams recorded samples as little-endian PCM into a temporary file, after a 44-byte WAV header
 * written first with zero sizes, and counts the data bytes. saveFile closes the stream, rewrites
 * the header with the real sizes and renames the file. stop closes the stream and deletes the file
 * unless saveFile succeeded. Calls must go start, then pushAudioShort, then saveFile, then stop.
 * All public methods share the object's lock.
 */
package com.tellabex.audioanalyzer;

import android.media.AudioFormat;

import com.tellabex.tools.log.YTDLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Writes recorded PCM to a WAV file with the canonical 44-byte header ("fmt " at byte 12, data
 * at byte 44), which is what AnalyzerUtil.readPcmParameters and the local analysis expect.
 * Samples go to a temporary file in dir; saveFile gives it its name, and stop without saveFile
 * deletes it.
 */
public class WavWriter {
    private static final String TAG = "WavWriter";
    private static final int HEADER_SIZE = 44;
    private final int sampleRate;
    private final int channels;
    private final int bitsPerSample;
    private final File dir;
    private File file;
    private OutputStream out;
    private long dataBytes;
    private boolean saved;

    /**
     * channelConfig is an AudioFormat.CHANNEL_IN_* value, encoding an AudioFormat.ENCODING_PCM_*
     * value.
     */
    public WavWriter(int sampleRate, int channelConfig, int encoding, String dir) {
        this.sampleRate = sampleRate;
        // Any channel configuration other than stereo is written as mono, and any encoding other
        // than 8-bit is written as 16-bit.
        this.channels = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        this.bitsPerSample = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        this.dir = new File(dir);
    }

    private int byteRate() {
        // Bytes per second: 44100 Hz, one channel and 16 bits give 88200.
        return sampleRate * channels * bitsPerSample / 8;
    }

    public synchronized void start() {
        try {
            dir.mkdirs();
            file = new File(dir, "recording_" + System.currentTimeMillis() + ".tmp");
            out = new BufferedOutputStream(new FileOutputStream(file));
            // A placeholder header with zero sizes reserves the first 44 bytes, so the data starts
            // at byte 44.
            out.write(header(0));
            dataBytes = 0;
            saved = false;
        } catch (IOException e) {
            YTDLog.log(e);
            // Without a stream, pushAudioShort writes nothing.
            out = null;
        }
    }

    private byte[] header(long dataSize) {
        byte[] h = new byte[HEADER_SIZE];
        putText(h, 0, "RIFF");
        // The RIFF size counts everything after its own first 8 bytes, that is the data plus 36.
        putInt(h, 4, (int) (dataSize + HEADER_SIZE - 8));
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        // A fmt chunk of 16 bytes with format tag 1, plain PCM. The block align is the bytes of
        // one sample frame across all channels.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate());
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        putText(h, 36, "data");
        putInt(h, 40, (int) dataSize);
        return h;
    }

    private static void putText(byte[] b, int pos, String text) {
        for (int i = 0; i < 4; i++) {
            b[pos + i] = (byte) text.charAt(i);
        }
    }

    private static void putShort(byte[] b, int pos, int v) {
        // Little-endian order: low byte first.
        b[pos] = (byte) v;
        b[pos + 1] = (byte) (v >> 8);
    }

    private static void putInt(byte[] b, int pos, int v) {
        putShort(b, pos, v);
        // v >> 16 passes the upper two bytes to putShort.
        putShort(b, pos + 2, v >> 16);
    }

    /**
     * Appends the first n samples, little-endian; 8-bit files get unsigned bytes.
     */
    public synchronized void pushAudioShort(short[] samples, int n) {
        if (out == null || n <= 0) {
            return;
        }
        n = Math.min(n, samples.length);
        // Samples are written in the given order, so for two channels they must already alternate
        // between channels.
        byte[] bytes = new byte[n * bitsPerSample / 8];
        for (int i = 0; i < n; i++) {
            if (bitsPerSample == 8) {
                // The high byte shifted up by 128 gives the unsigned 8-bit value: -32768 becomes
                // 0, 0 becomes 128 and 32767 becomes 255.
                bytes[i] = (byte) ((samples[i] >> 8) + 128);
            } else {
                bytes[2 * i] = (byte) samples[i];
                bytes[2 * i + 1] = (byte) (samples[i] >> 8);
            }
        }
        try {
            out.write(bytes);
            // Only successful writes are counted; a failed write is logged and its bytes are left
            // out of dataBytes.
            dataBytes += bytes.length;
        } catch (IOException e) {
            YTDLog.log(e);
        }
    }

    public synchronized double secondsWritten() {
        // For example, 882000 bytes at 88200 bytes a second are 10 s.
        return (double) dataBytes / byteRate();
    }

    /**
     * Seconds that still fit in the free space of the directory.
     */
    public synchronized double secondsLeft() {
        // The header is not counted.
        return (double) dir.getUsableSpace() / byteRate();
    }

    public synchronized long getFileSize() {
        return HEADER_SIZE + dataBytes;
    }

    /**
     * Completes the header and renames the file to name (".wav" is added when missing). Returns
     * the path, or null when nothing was recorded or the file could not be written.
     */
    public synchronized String saveFile(String name) {
        if (file == null) {
            return null;
        }
        try {
            if (out != null) {
                // Closing flushes the buffered stream before the header is rewritten through a
                // second handle.
                out.close();
                out = null;
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.seek(0);
            raf.write(header(dataBytes));
            raf.close();
        } catch (IOException e) {
            YTDLog.log(e);
            return null;
        }
        if (!name.endsWith(".wav")) {
            name = name + ".wav";
        }
        File target = new File(dir, name);
        // If the rename fails, the file keeps its temporary name, stays unsaved and is deleted by
        // stop.
        if (!file.renameTo(target)) {
            return null;
        }
        file = target;
        saved = true;
        return target.getAbsolutePath();
    }

    public synchronized void stop() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            YTDLog.log(e);
        }
        out = null;
        // A saved file is kept. Clearing file makes a later saveFile return null until start runs
        // again.
        if (file != null && !saved) {
            file.delete();
        }
        file = null;
    }
}
