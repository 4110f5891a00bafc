/*
 * Fragment that wraps a single waterfall view. initData sets it up with shifting mode, a visible
 * time axis, a -96 dB floor and a 60 fps cap. onViewReady attaches a cursor listener built with
 * this fragment. applyParameters rebuilds the bitmap, applies the new parameters and redraws, and
 * appendSpectrum adds a spectrum and schedules a redraw on the UI thread.
 */
package com.tellabex.emdoctor.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.home.YtdWaterfallDiagramViewModel;

import app.databinding.WaterfallBinding2;

import app.callback.CallbackDispatcher;

import analyzer.ui.CursorMoveListener;
import homeui.WaterfallRefreshTask;

import bolts.Task;

public class YtdWaterfallDiagramFragment extends YtdBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public CursorMoveListener spectrumAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_waterfall_diagram;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdWaterfallDiagramViewModel.class);
    }

    @Override
    public final void initData() {
        ((WaterfallBinding2) binding).mWaterfallView.setSpectrogramModeShifting(true);
        ((WaterfallBinding2) binding).mWaterfallView.setShowTimeAxis(true);
        ((WaterfallBinding2) binding).mWaterfallView.setSpectrogramDBLowerBound(-96);
        ((WaterfallBinding2) binding).mWaterfallView.setFpsLimit(60);

    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onViewReady() {
        ((WaterfallBinding2) binding).mWaterfallView.setCursorListener(new CallbackDispatcher(10, this));
    }

    /**
     * Returns early before the binding exists. The linear bitmap is rebuilt before setupPlot takes
     * the new parameters, and the view is then invalidated.
     */
    public final void applyParameters(AnalyzerParameters parameters) {
        if (binding == null) {
            return;
        }

        ((WaterfallBinding2) binding).mWaterfallView.rebuildLinearBMP();
        ((WaterfallBinding2) binding).mWaterfallView.setupPlot(parameters);
        ((WaterfallBinding2) binding).mWaterfallView.invalidateGraphView();
    }

    public final void appendSpectrum(double[] magnitudes) {
        // Spectra that arrive while there is no binding or the fragment is not resumed are not
        // stored at all, so the waterfall gets no row for them. Otherwise the row is saved and the
        // redraw goes through the UI thread executor.
        if (binding != null && isResumed()) {
            ((WaterfallBinding2) binding).mWaterfallView.saveSpectrum(magnitudes);
            Task.call(new WaterfallRefreshTask(this), Task.UI_THREAD_EXECUTOR);
        }
    }
}
