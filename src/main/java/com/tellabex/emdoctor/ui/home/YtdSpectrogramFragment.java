/*
 * Fragment that wraps a single spectrum view. initData turns on its lines and sets a -96 dB floor,
 * and applyParameters reconfigures the plot and redraws it once a binding exists. Two update paths
 * push max points and spectrum data: updateSpectrum invalidates at once on the caller's thread,
 * while refreshSpectrum stores the data and schedules the redraw on the UI thread, but only while
 * resumed.
 */
package com.tellabex.emdoctor.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.home.YtdSpectrogramViewModel;

import app.databinding.SpectrogramBinding2;

import homeui.SpectrogramRefreshTask;

import java.util.List;

import bolts.Task;

public class YtdSpectrogramFragment extends YtdBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Reads the cursor frequency straight from the spectrum view, so the binding must be set when
     * this is called.
     */
    public final double getCursorFrequency() {
        return ((SpectrogramBinding2) binding).spectrogramView.getCursorFreq();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_spectrogram;
    }

    /**
     * Stores the max points and magnitudes and invalidates at once on the calling thread, in any
     * lifecycle state; the binding must exist.
     */
    public final void updateSpectrum(double[] magnitudes, List maxPoints) {
        ((SpectrogramBinding2) binding).spectrogramView.setMaxPoints(maxPoints);
        ((SpectrogramBinding2) binding).spectrogramView.saveSpectrum(magnitudes);
        ((SpectrogramBinding2) binding).spectrogramView.invalidateGraphView();
    }

    public final void applyParameters(AnalyzerParameters parameters) {
        if (binding == null) {
            return;
        }

        ((SpectrogramBinding2) binding).spectrogramView.setupPlot(parameters);
        ((SpectrogramBinding2) binding).spectrogramView.invalidateGraphView();
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdSpectrogramViewModel.class);
    }

    @Override
    public final void initData() {
        ((SpectrogramBinding2) binding).spectrogramView.setShowLines(true);
        ((SpectrogramBinding2) binding).spectrogramView.setSpectrumDBLowerBound(-96);
    }

    @Override
    public final void initView() {

    }

    /**
     * The data is stored even while the fragment is paused, so the next redraw shows the latest
     * spectrum; only the scheduled redraw is skipped when the fragment is not resumed.
     */
    public final void refreshSpectrum(List maxPoints, double[] spectrumFFT) {
        if (binding != null) {
            ((SpectrogramBinding2) binding).spectrogramView.setMaxPoints(maxPoints);
            ((SpectrogramBinding2) binding).spectrogramView.saveSpectrum(spectrumFFT);

            if (isResumed()) {
                Task.call(new SpectrogramRefreshTask(this), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    public final void setCursorFrequency(double cursorFrequency) {
        if (binding != null) {
            // Zero or a negative value hides the cursor, and any positive frequency moves the
            // cursor to that frequency.
            if (cursorFrequency > 0) {
                ((SpectrogramBinding2) binding).spectrogramView.setCursorFreq(cursorFrequency);
            } else {
                ((SpectrogramBinding2) binding).spectrogramView.hideCursor();
            }
        }
    }
}
