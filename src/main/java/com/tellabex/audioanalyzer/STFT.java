/*
 * Converts incoming 16-bit samples to fractions of full scale and keeps them in a ring buffer.
 * Every hopLen samples it windows the latest fftLen of them, transforms them and adds each bin's
 * power to a running sum. getSpectrumAmpDB turns the sums into an averaged amplitude per bin in
 * dB, resets them and starts a new average; getSpectrumAmpInTmp reads the same average in sample
 * units. The window, the per-bin amplitude scale and the A-weighting table are computed once in
 * the constructor. Feeding and reading share the sums without any locking.
 */
package com.tellabex.audioanalyzer;

import org.jtransforms.fft.DoubleFFT_1D;

/**
 * Short-time Fourier transform of 16-bit samples: a Hann window of fftLen samples, moved by
 * hopLen, and the power of every frame averaged until the spectrum is read.
 * <p>
 * Amplitudes are peak amplitudes: a sine of amplitude A gives A in its bin. getSpectrumAmpDB
 * gives them relative to full scale (a full-scale sine is 0 dB), optionally A-weighted;
 * getSpectrumAmpInTmp gives the same average unweighted, in sample units (full scale 32768).
 */
public class STFT {
    private static final double FULL_SCALE = 32768.0;
    private final int fftLen;
    private final int hopLen;
    private final DoubleFFT_1D fft;
    private final double[] window;
    private final double[] ring;
    private final double[] frame;
    private final double[] powerSum;
    private final double[] ampScale;
    private final double[] dbAWeight;
    private final double[] spectrumAmpDB;
    private final double[] spectrumAmpIn;
    private int ringPos;
    private int nFilled;
    private int nSinceFrame;
    private int nAnalysed;
    private boolean aWeighting;

    public STFT(AnalyzerParameters params) {
        fftLen = params.fftLen;
        // A hopLen of zero or less means frames that do not overlap.
        hopLen = params.hopLen > 0 ? params.hopLen : params.fftLen;
        fft = new DoubleFFT_1D(fftLen);
        window = new double[fftLen];
        double windowSum = 0;
        for (int i = 0; i < fftLen; i++) {
            window[i] = 0.5 * (1 - Math.cos(2 * Math.PI * i / fftLen));
            windowSum += window[i];
        }
        ring = new double[fftLen];
        frame = new double[fftLen];
        int nBins = fftLen / 2 + 1;
        powerSum = new double[nBins];
        spectrumAmpDB = new double[nBins];
        spectrumAmpIn = new double[nBins];
        ampScale = new double[nBins];
        dbAWeight = new double[nBins];
        double hz = (double) params.sampleRate / fftLen;
        for (int k = 0; k < nBins; k++) {
            // DC and Nyquist have no mirrored half.
            ampScale[k] = (k == 0 || k == nBins - 1 ? 1.0 : 2.0) / windowSum;
            dbAWeight[k] = aWeightingDB(k * hz);
        }
    }

    /**
     * IEC 61672 A-weighting in dB (0 dB at 1 kHz).
     */
    private static double aWeightingDB(double f) {
        double f2 = f * f;
        double ra = 12194.0 * 12194.0 * f2 * f2
                / ((f2 + 20.6 * 20.6) * Math.sqrt((f2 + 107.7 * 107.7) * (f2 + 737.9 * 737.9)) * (f2 + 12194.0 * 12194.0));
        // The +2.0 dB lifts the curve so that 1 kHz comes out at 0 dB.
        return 20 * Math.log10(ra) + 2.0;
    }

    public void setAWeighting(boolean isAWeighting) {
        aWeighting = isAWeighting;
    }

    /**
     * Takes the first n samples of s; a frame is analysed every hopLen samples once fftLen
     * samples have arrived.
     */
    public void feedData(short[] s, int n) {
        n = Math.min(n, s.length);
        for (int i = 0; i < n; i++) {
            ring[ringPos] = s[i] / FULL_SCALE;
            // ringPos always points at the next slot to write, which is also the oldest sample
            // once the ring is full.
            ringPos = (ringPos + 1) % fftLen;
            if (nFilled < fftLen) {
                nFilled++;
            }
            nSinceFrame++;
            // nSinceFrame also counts during the first fill. With fftLen 2048 and hopLen 1024,
            // frames are analysed after samples 2048, 3072, 4096 and so on.
            if (nFilled == fftLen && nSinceFrame >= hopLen) {
                nSinceFrame = 0;
                analyseFrame();
            }
        }
    }

    private void analyseFrame() {
        // ringPos is the oldest sample.
        for (int i = 0; i < fftLen; i++) {
            frame[i] = ring[(ringPos + i) % fftLen] * window[i];
        }
        // realForward replaces frame with its packed spectrum. frame[0] is the DC real part and
        // frame[1] the Nyquist real part; frame[2k] and frame[2k+1] are the real and imaginary
        // parts of bin k. This layout assumes an even fftLen.
        fft.realForward(frame);
        powerSum[0] += frame[0] * frame[0];
        powerSum[fftLen / 2] += frame[1] * frame[1];
        for (int k = 1; k < fftLen / 2; k++) {
            double re = frame[2 * k];
            double im = frame[2 * k + 1];
            powerSum[k] += re * re + im * im;
        }
        nAnalysed++;
    }

    /**
     * Number of frames in the current average.
     */
    public int nElemSpectrumAmp() {
        return nAnalysed;
    }

    /**
     * Closes the current average and returns it in dB, one value per bin from 0 to fftLen / 2
     * (bin k is k * sampleRate / fftLen Hz). The array is reused by the next call. With no frame
     * since the last call the previous result is returned.
     */
    public double[] getSpectrumAmpDB() {
        if (nAnalysed == 0) {
            return spectrumAmpDB;
        }
        for (int k = 0; k < powerSum.length; k++) {
            // Powers are averaged, not magnitudes, and the root of the mean power is scaled to a
            // peak amplitude. A sine of 16384 sample units gives amp 0.5, about -6.02 dB, and
            // spectrumAmpIn 16384. A bin with no power gives negative infinity.
            double amp = Math.sqrt(powerSum[k] / nAnalysed) * ampScale[k];
            spectrumAmpIn[k] = amp * FULL_SCALE;
            spectrumAmpDB[k] = 20 * Math.log10(amp);
            if (aWeighting) {
                spectrumAmpDB[k] += dbAWeight[k];
            }
            powerSum[k] = 0;
        }
        nAnalysed = 0;
        return spectrumAmpDB;
    }

    /**
     * The unweighted amplitudes of the average last closed by getSpectrumAmpDB, in sample units.
     */
    public double[] getSpectrumAmpInTmp() {
        return spectrumAmpIn;
    }
}
