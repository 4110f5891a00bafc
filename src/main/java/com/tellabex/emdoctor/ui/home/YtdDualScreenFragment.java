/*
 * Fragment that shows a spectrum plot and a waterfall plot from one binding, both fed from the
 * same analyzer data. initData turns on the spectrum's lines, gives both plots a -96 dB floor and
 * limits the waterfall to 60 frames per second. onViewReady attaches a cursor listener, built with
 * this fragment, to the waterfall. After that, applyParameters reconfigures both plots,
 * updateSpectrum pushes each new spectrum, and setCursorFrequency moves or hides the spectrum
 * cursor; each of these three does nothing while the binding is null.
 */
package com.tellabex.emdoctor.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.home.YtdDualScreenViewModel;

import app.databinding.SpectrogramWaterfallBinding2;

import analyzer.ui.CursorMoveListener;
import analyzer.ui.GraphInvalidateTask;

import app.listener.MultiEventListener;

import java.util.List;

import bolts.Task;

public class YtdDualScreenFragment extends YtdBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public CursorMoveListener spectrumAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_dual_screen;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdDualScreenViewModel.class);
    }

    @Override
    public final void initData() {
        ((SpectrogramWaterfallBinding2) binding).spectrogram.setShowLines(true);
        ((SpectrogramWaterfallBinding2) binding).spectrogram.setSpectrumDBLowerBound(-96);
        ((SpectrogramWaterfallBinding2) binding).waterfall.setSpectrogramModeShifting(true);
        ((SpectrogramWaterfallBinding2) binding).waterfall.setShowTimeAxis(true);
        ((SpectrogramWaterfallBinding2) binding).waterfall.setSpectrogramDBLowerBound(-96);
        ((SpectrogramWaterfallBinding2) binding).waterfall.setFpsLimit(60);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onViewReady() {
        ((SpectrogramWaterfallBinding2) binding).waterfall.setCursorListener(new MultiEventListener(8, this));
    }

    /**
     * Returns early if there is no binding yet. Otherwise the waterfall's linear bitmap is rebuilt
     * before its plot takes the new parameters, and both views are invalidated last so they redraw
     * with them.
     */
    public final void applyParameters(AnalyzerParameters parameters) {
        if (binding == null) {
            return;
        }

        ((SpectrogramWaterfallBinding2) binding).spectrogram.setupPlot(parameters);
        ((SpectrogramWaterfallBinding2) binding).spectrogram.invalidateGraphView();

        ((SpectrogramWaterfallBinding2) binding).waterfall.rebuildLinearBMP();
        ((SpectrogramWaterfallBinding2) binding).waterfall.setupPlot(parameters);
        ((SpectrogramWaterfallBinding2) binding).waterfall.invalidateGraphView();
    }

    /**
     * The spectrum view always stores the new max points and spectrum. The waterfall only takes
     * the row while the fragment is resumed, so spectra that arrive while it is paused never enter
     * the waterfall history.
     */
    public final void updateSpectrum(List maxPoints, double[] spectrum) {
        if (binding != null) {
            ((SpectrogramWaterfallBinding2) binding).spectrogram.setMaxPoints(maxPoints);
            ((SpectrogramWaterfallBinding2) binding).spectrogram.saveSpectrum(spectrum);

            if (isResumed()) {
                ((SpectrogramWaterfallBinding2) binding).waterfall.saveSpectrum(spectrum);
                // The redraw goes through Task.call on the UI thread executor instead of running
                // inline, so the views are invalidated on the main thread whichever thread
                // delivered the spectrum.
                Task.call(new GraphInvalidateTask(this, 0), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    public final void setCursorFrequency(double cursorFrequency) {
        if (binding != null) {
            // A frequency of zero or below hides the cursor. For example, 0 hides it and 1200.5
            // places it at 1200.5.
            if (cursorFrequency > 0) {
                ((SpectrogramWaterfallBinding2) binding).spectrogram.setCursorFreq(cursorFrequency);
            } else {
                ((SpectrogramWaterfallBinding2) binding).spectrogram.hideCursor();
            }
        }
    }
}
