/*
 * Makes a test sine tone at a given frequency and sample rate, either as an endless microphone
 * source for Robolectric's shadow AudioRecord or written to a mono 16-bit PCM WAV file. Both paths
 * share sample, so a file and the microphone produce the same samples for the same index.
 */
package com.tellabex.emdoctor.ui.home;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Test sound: a sine tone as the microphone (Robolectric's AudioRecord source) or as a canonical
 * 44-byte-header PCM-16 mono WAV file.
 */
public final class Tone {
    private Tone() {
    }

    /**
     * Sample n of the tone at amplitude 12000, well inside the short range of ±32767.
     */
    public static short sample(double hz, int rate, long n) {
        // phase offset so no buffer starts and ends on an exact zero
        return (short) (12000 * Math.sin(2 * Math.PI * hz * n / rate + 0.7));
    }

    public static ShadowAudioRecord.AudioRecordSource microphone(double hz, int rate) {
        // Each source counts samples in n across reads, so consecutive buffers continue the same
        // wave without a jump.
        return new ShadowAudioRecord.AudioRecordSource() {
            long n;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = sample(hz, rate, n++);
                }
                // Every read fills the whole request, whatever the blocking flag.
                return sizeInShorts;
            }
        };
    }

    public static File wav(File file, double hz, int rate, double seconds) throws IOException {
        // Fractional seconds are truncated: 44100 Hz for 0.5 s gives 22050 samples.
        int samples = (int) (rate * seconds);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < samples; i++) {
            short s = sample(hz, rate, i);
            // Low byte first, as WAV stores samples little-endian.
            data.write(s & 0xff);
            data.write((s >> 8) & 0xff);
        }
        // The header fields are also little-endian: RIFF size 36 plus data, a 16-byte fmt chunk,
        // format 1 (PCM), 1 channel, the rate, the byte rate rate x 2, block align 2 and 16 bits.
        // At 44100 Hz for 1 s, that is 88200 data bytes and a RIFF size of 88236.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data.size()).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data.size());
        file.getParentFile().mkdirs();
        // The header is written before the data, which is kept in memory until its size is known.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            data.writeTo(out);
        }
        return file;
    }
}
