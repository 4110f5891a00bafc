/*
 * Holds the audio capture and FFT settings of an analysis, plus four sizes the constructor derives
 * from them once. Those derived fields do not follow later writes: changing sampleRate, fftLen,
 * hopLen, zeroPadFac, frequencyRange or spectrogramDuration leaves them stale until they are
 * computed again.
 */
package com.tellabex.audioanalyzer;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * Settings of one analysis run. The view models overwrite fftLen, hopLen, frequencyRange and
 * spectrogramDuration from the preferences and then recompute the derived sizes (timeInc,
 * nFreqPoints, nTimePoints, hzFrequency); the defaults below give the same sizes for 44100 Hz,
 * mono, 16-bit PCM, a 2048-point FFT with 50 % overlap, 20 kHz and 30 s.
 */
public class AnalyzerParameters {
    public int sampleRate = 44100;
    public int fftLen = 2048;
    public int hopLen = 1024;
    /**
     * overlapPercent is not used in the derived sizes; the overlap comes only through hopLen,
     * where 1024 of 2048 is 50 %.
     */
    public double overlapPercent = 50;
    public int zeroPadFac = 1;
    // Number of FFT frames averaged into one spectrum row.
    public int nFFTAverage = 1;
    public boolean isAWeighting = false;
    // Hz
    public int frequencyRange = 20000;
    // s
    public double spectrogramDuration = 30;

    public double timeInc;
    public int nFreqPoints;
    public int nTimePoints;
    // Hz per FFT bin
    public double hzFrequency;

    public int audioSourceId = MediaRecorder.AudioSource.MIC;
    public int audioRecordChannels = AudioFormat.CHANNEL_IN_MONO;
    public int audioTrackChannels = AudioFormat.CHANNEL_OUT_MONO;
    // An AudioFormat.ENCODING_* value.
    public int bitsPerSample = AudioFormat.ENCODING_PCM_16BIT;

    public AnalyzerParameters() {
        // Seconds between spectrum frames: 1024 / 44100 / 1 ≈ 0.02322 s.
        timeInc = (double) hopLen / sampleRate / zeroPadFac;
        // Number of bins up to frequencyRange: 20000 / 22050 × 1024 ≈ 928.8, truncated by the cast
        // to 928.
        nFreqPoints = (int) (frequencyRange / (sampleRate / 2.0) * (fftLen / 2.0));
        // Frames needed to cover the spectrogram: ceil(30 / 0.02322) = ceil(1291.99) = 1292.
        nTimePoints = (int) Math.ceil(spectrogramDuration / timeInc);
        // Bin width 22050 / 1024 ≈ 21.53 Hz; zeroPadFac is not applied here.
        hzFrequency = (sampleRate / 2.0) / (fftLen / 2.0);
    }
}
