/*
 * Abstract view model base that reads spectrum-analyzer settings from preferences, derives FFT and
 * spectrogram sizes into AnalyzerParameters, and keeps rolling histories of spectrum frames and
 * sound levels. Either loadSettings or bindParameters fills the base settings, and both finish
 * with updateDerivedParameters, which sizes the SpectrumCompressStore and sets timePoints.
 * addSpectrumFrame and addLevel then cap their lists at that count. updateLevelView accumulates
 * levels in shared counters between refreshes and posts the rounded average to a TextView on the
 * UI thread. The auscultation-point preference is written into the shared NoiseAnalyzer instance.
 */
package com.tellabex.emdoctor.viewmodel;

import android.app.Application;
import android.os.SystemClock;
import android.widget.TextView;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.SpectrumCompressStore;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

import java.util.ArrayList;
import java.util.List;

import app.diagnose.NoiseAnalyzer;

import bolts.Task;

import ui.SaveControlTask;

public abstract class YtdAnalyzeDelegateViewModel extends BaseViewModel {

    public int pointIndex;
    public int selectedIndex;
    public float scale;
    /**
     * Window length for spectrumFrames and levelHistory; it stays 0 until updateDerivedParameters
     * copies nTimePoints into it.
     */
    public int timePoints;

    /**
     * Minimum gap between label refreshes in updateLevelView, which gives about three refreshes
     * per second.
     */
    protected static final long UPDATE_RATE_MS = 333;

    public AnalyzerParameters analyzerParams;
    public SpectrumCompressStore spectrumStore;

    public List<List<YtdNoisePointModel>> spectrumFrames = new ArrayList<>();
    public List<Double> levelHistory = new ArrayList<>();

    /**
     * Running sum and count of levels since the last refresh; updateLevelView resets both to zero
     * each time it shows a value.
     */
    public double levelSum = 0;
    public int levelCount = 0;
    /**
     * Set at construction, so the first refresh comes no sooner than UPDATE_RATE_MS after the view
     * model is built.
     */
    public long lastUpdateTime = SystemClock.uptimeMillis();

    public YtdAnalyzeDelegateViewModel(Application application) {
        super(application);
    }

    /**
     * Sliding window that drops the oldest frame before appending. loadSettings or bindParameters
     * must run first: while timePoints is 0, an empty list passes the size check and remove(0)
     * throws. At most one entry is removed per call, so after timePoints shrinks, the list keeps
     * its old length.
     */
    public final void addSpectrumFrame(ArrayList frame) {
        if (spectrumFrames.size() >= timePoints) {
            spectrumFrames.remove(0);
        }
        spectrumFrames.add(frame);
    }

    /**
     * Same oldest-first window as addSpectrumFrame, and it has the same need for timePoints to be
     * set first.
     */
    public final void addLevel(double level) {
        if (levelHistory.size() >= timePoints) {
            levelHistory.remove(0);
        }
        levelHistory.add(level);
    }

    /**
     * Rounds up, so 42.1 gives "43" and -3.7 gives "-3". Any index outside the history returns
     * "0".
     */
    public final String getLevelText(int index) {
        if (index >= 0 && index < levelHistory.size()) {
            double db = levelHistory.get(index);
            int rounded = (int) Math.ceil(db);
            return String.valueOf(rounded);
        }
        return "0";
    }

    /**
     * Builds fresh parameter and store objects, so values held from an earlier call are discarded.
     * Preference defaults are a 20 kHz range, an FFT size of 2048, a 30-second spectrogram and 10
     * auscultation points.
     */
    public final void loadSettings() {
        analyzerParams = new AnalyzerParameters();
        spectrumStore = new SpectrumCompressStore();

        // The preference holds kilohertz, so the default 20 becomes 20000 Hz. That is the unit
        // updateDerivedParameters compares against half the sample rate.
        int frequencyRange = YTDParseUtil.parseInt(
                YTDPrefUtil.getString("KEY_FREQUENCY_RANGE_NUM", String.valueOf(20))) * 1000;

        int fftSize = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_FFT_SIZE", "2048"));

        int duration = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_SPECTROGRAM_DURATION", "30"));

        int auscultationPoint = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_AUSCULTATION_POINT_NUM", String.valueOf(10)));

        if (analyzerParams != null) {
            if (frequencyRange != analyzerParams.frequencyRange) {
                analyzerParams.frequencyRange = frequencyRange;
            }

            // Only a changed FFT size recomputes hopLen. For example, fftLen 2048 with
            // overlapPercent 75 gives 2048 × 0.25 + 0.5 = 512.5, which truncates to 512.
            if (fftSize != analyzerParams.fftLen) {
                analyzerParams.fftLen = fftSize;
                // hop length follows the FFT size and the overlap percentage
                analyzerParams.hopLen = (int) (analyzerParams.fftLen * (1.0 - analyzerParams.overlapPercent / 100.0) + 0.5);
            }
            if (duration != analyzerParams.spectrogramDuration) {
                analyzerParams.spectrogramDuration = duration;
            }

        } else {
            YTDLog.i("AnalyzeDelegate", "analyzerParam is null");
        }

        // The limit is written into the process-wide singleton, so it affects every user of
        // NoiseAnalyzer and not only this view model.
        NoiseAnalyzer noiseAnalyzer = NoiseAnalyzer.InstanceHolder.INSTANCE;
        if (auscultationPoint != noiseAnalyzer.maxPoints) {
            noiseAnalyzer.maxPoints = auscultationPoint;
        }
        updateDerivedParameters();
    }

    /**
     * Must run after any change to fftLen, hopLen, sampleRate, frequencyRange or
     * spectrogramDuration, because every value set here is derived from them.
     */
    public final void updateDerivedParameters() {
        if (analyzerParams != null) {
            // A range above half the sample rate (a recording below 40 kHz) has no FFT bins.
            analyzerParams.frequencyRange = Math.min(analyzerParams.frequencyRange, analyzerParams.sampleRate / 2);
            // Seconds between spectrogram columns. For example, hopLen 1024 at 44100 Hz with
            // zeroPadFac 1 gives about 0.02322 s.
            analyzerParams.timeInc = (double) analyzerParams.hopLen / analyzerParams.sampleRate / analyzerParams.zeroPadFac;
            // FFT bins up to frequencyRange. For example, 20000 / 22050 × 1024 = 928.8, which
            // truncates to 928.
            analyzerParams.nFreqPoints = (int) (analyzerParams.frequencyRange / (analyzerParams.sampleRate / 2.0) * (analyzerParams.fftLen / 2.0));
            // Columns needed to cover the duration. For example, 30 / 0.02322 ≈ 1291.99, which
            // rounds up to 1292.
            analyzerParams.nTimePoints = (int) Math.ceil(analyzerParams.spectrogramDuration / analyzerParams.timeInc);
            // Width of one FFT bin in hertz. For example, 22050 / 1024 ≈ 21.53 Hz.
            analyzerParams.hzFrequency = (analyzerParams.sampleRate / 2.0) / (double) (analyzerParams.fftLen / 2.0);

            // The store is sized to the freshly derived grid, and timePoints mirrors its column
            // count so the in-memory histories match it.
            spectrumStore.init(analyzerParams.nFreqPoints, analyzerParams.nTimePoints);
            timePoints = analyzerParams.nTimePoints;

        } else {
            YTDLog.i("AnalyzeDelegate", "analyzerParam is null");
        }
    }

    /**
     * Adopts parameter and store objects supplied by the caller and overwrites their base settings
     * from preferences without comparing first. Unlike loadSettings, it needs a non-null
     * parameters argument, because it dereferences it without a check.
     */
    public final void bindParameters(AnalyzerParameters parameters, SpectrumCompressStore dataStore) {
        this.analyzerParams = parameters;
        this.spectrumStore = dataStore;

        int frequencyRange = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_FREQUENCY_RANGE_NUM", String.valueOf(20))) * 1000;
        int fftSize = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_FFT_SIZE", "2048"));
        int duration = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_SPECTROGRAM_DURATION", "30"));
        int auscultationPoint = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_AUSCULTATION_POINT_NUM", String.valueOf(10)));

        NoiseAnalyzer.InstanceHolder.INSTANCE.maxPoints = auscultationPoint;
        analyzerParams.frequencyRange = frequencyRange;
        analyzerParams.fftLen = fftSize;
        analyzerParams.hopLen = (int) (analyzerParams.fftLen * (1.0 - analyzerParams.overlapPercent / 100.0) + 0.5);
        analyzerParams.spectrogramDuration = duration;

        updateDerivedParameters();
    }

    // Averages the incoming levels and refreshes the view at most once per UPDATE_RATE_MS.
    public final void updateLevelView(TextView levelText, double level) {
        // Accumulation happens before the time check, so levelCount is at least 1 when it divides.
        // For example, 40.2, 41.0 and 42.5 within one window average 41.23 and display "42".
        levelSum += level;
        levelCount++;

        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - lastUpdateTime;

        if (elapsedTime >= UPDATE_RATE_MS) {
            double avgLevel = levelSum / levelCount;
            int displayLevel = (int) Math.ceil(avgLevel);
            String levelStr = String.valueOf(displayLevel);

            levelSum = 0;
            levelCount = 0;
            lastUpdateTime = currentTime;

            // The label update runs through bolts on the UI-thread executor, so callers may call
            // this method from a worker thread.
            SaveControlTask updateTask = new SaveControlTask(1, levelText, levelStr);
            Task.call(updateTask, Task.UI_THREAD_EXECUTOR);
        }
    }

}
