/*
 * Spectrogram page that shows lines on the spectrogram view and floors its dB scale at -96.
 * updateSpectrum stores max points and an averaged spectrum in the view, then schedules a redraw
 * on the main thread.
 */
package com.tellabex.emdoctor.ui.home.full;

import androidx.lifecycle.ViewModelProvider;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullSpectrogramViewModel;

import java.util.List;

import app.databinding.SpectrogramBinding;

import bolts.Task;

import tasks.SpectrumRefreshTask;

public class YtdFullSpectrogramFragment extends YtdBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_spectrogram;
    }

    @Override
    public void initView() {
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdFullSpectrogramViewModel.class);
    }

    @Override
    public void initData() {
        ((SpectrogramBinding) binding).spectrogramView.setShowLines(true);
        ((SpectrogramBinding) binding).spectrogramView.setSpectrumDBLowerBound(-96.0);
    }

    /**
     * Does nothing while the binding is null. The data is set on the calling thread, and only the
     * refresh goes to the UI executor.
     */
    public void updateSpectrum(final List spectrum, final double[] avgData) {
        if (binding != null) {
            ((SpectrogramBinding) binding).spectrogramView.setMaxPoints(spectrum);
            ((SpectrogramBinding) binding).spectrogramView.saveSpectrum(avgData);
            Task.call(new SpectrumRefreshTask(0, this), Task.UI_THREAD_EXECUTOR);
        }
    }

}
