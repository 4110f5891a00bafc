/*
 * Runnable that acts only for selector 8. It wires the report screen's waterfall and spectrogram
 * views to the stored noise data and the analyzer parameters, then places the cursor. The target
 * is cast inside the case, so a target of the wrong type fails only when that case runs.
 */
package cn.jzvd;

import app.databinding.SpectrogramWaterfallBinding;
import app.diagnose.NoiseStore;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity;

/**
 * Runnable posted to a view: selector picks the case, and target must be an instance of the class
 * that case casts it to. Selectors with no case do nothing.
 */
public final class i_2 implements Runnable {
    public final int selector;
    public final Object target;

    public i_2(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 8: {
                // Report screen, once laid out: shows the analysis' rows (NoiseStore) with the
                // analysis parameters, and, when given a cursor, puts it where the analysis screen
                // had it; the cursor listener then fills the spectrum and the noise points.
                YtdExportReportActivity activity = (YtdExportReportActivity) target;
                SpectrogramWaterfallBinding binding = (SpectrogramWaterfallBinding) activity.binding;
                AnalyzerParameters parameters = SamplingManager.getInstance().getAnalyzerParam();
                // Set whether or not parameters exist, so the waterfall holds the store even when
                // plot setup is skipped.
                binding.waterfallView.setSpectrumStore(NoiseStore.InstanceHolder.INSTANCE.store);
                // Without analyzer parameters, both plots keep their current setup.
                if (parameters != null) {
                    binding.spectrogramView.setupPlot(parameters);
                    binding.waterfallView.setupPlot(parameters);
                }
                // Zero counts as a position; only a negative cursorTime leaves the cursor where it
                // is.
                if (activity.cursorTime >= 0) {
                    binding.waterfallView.setCursorTime(activity.cursorTime);
                }
                return;
            }
            default:
                return;
        }
    }
}
