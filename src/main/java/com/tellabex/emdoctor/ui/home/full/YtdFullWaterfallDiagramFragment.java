/*
 * Waterfall page that configures the view for shifting mode, a time axis, a -96 dB floor and a 60
 * fps limit. Once the view is ready, a cursor listener is attached. The activity calls refreshPlot
 * when switching tabs and before a new recording, and reads the view's cursor time when closing.
 */
package com.tellabex.emdoctor.ui.home.full;

import androidx.lifecycle.ViewModelProvider;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullWaterfallDiagramViewModel;

import app.listener.MultiEventListener;

import app.databinding.WaterfallBinding;

import analyzer.ui.CursorMoveListener;

public class YtdFullWaterfallDiagramFragment extends YtdBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_waterfall_diagram;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdFullWaterfallDiagramViewModel.class);
    }

    /**
     * These settings run on every initData, before any refreshPlot rebuilds the plot.
     */
    @Override
    public void initData() {
        ((WaterfallBinding) binding).waterfallView.setSpectrogramModeShifting(true);
        ((WaterfallBinding) binding).waterfallView.setShowTimeAxis(true);
        ((WaterfallBinding) binding).waterfallView.setSpectrogramDBLowerBound(-96.0);
        ((WaterfallBinding) binding).waterfallView.setFpsLimit(60.0);
    }

    /**
     * The cursor listener is attached only once the view is ready. It is a MultiEventListener
     * bound to this fragment.
     */
    @Override
    public void onViewReady() {
        ((WaterfallBinding) binding).waterfallView.setCursorListener(new MultiEventListener(9, this));
    }

    /**
     * Assigned by the activity in its initData; this class never reads it.
     */
    public CursorMoveListener callback;

    /**
     * Rebuilds the bitmap first, then applies the parameters, then redraws. The binding is not
     * null-checked, so the view must already exist when this is called.
     */
    public void refreshPlot(AnalyzerParameters parameters) {
        ((WaterfallBinding) binding).waterfallView.rebuildLinearBMP();
        ((WaterfallBinding) binding).waterfallView.setupPlot(parameters);
        ((WaterfallBinding) binding).waterfallView.invalidateGraphView();
    }
}
