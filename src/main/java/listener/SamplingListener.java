/*
 * onUpdate runs its steps in a fixed order. Peaks are built from the raw values at the configured
 * frequency and appended, with the level, to the view model. Their points are then sorted and
 * written to spectrumStore, before the two chart pages are fed.
 */
package listener;

import com.tellabex.audioanalyzer.listener.OnSamplingListener;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.folder.full.YtdFullLocalAnalyzeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import analyzer.ui.GraphInvalidateTask;
import app.databinding.WaterfallBinding;
import app.diagnose.NoiseAnalyzer;
import bolts.Task;

/**
 * Spectrum frames of a recording played in full screen: peaks found, kept in the view model and
 * its store, shown on the waterfall and spectrum pages. Frames are dropped while the screen is not
 * resumed.
 */
public final class SamplingListener implements OnSamplingListener {
    public final YtdFullLocalAnalyzeActivity activity;

    public SamplingListener(YtdFullLocalAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(double[] values, double level) {
        // Frames that arrive while the screen is paused are lost, not buffered.
        if (!activity.resumed) {
            return;
        }
        YtdFullLocalAnalyzeViewModel viewModel = (YtdFullLocalAnalyzeViewModel) activity.viewModel;
        ArrayList<YtdNoisePointModel> points = NoiseAnalyzer.InstanceHolder.INSTANCE.buildTopPoints(values,
                viewModel.analyzerParams.hzFrequency);
        viewModel.addSpectrumFrame(points);
        viewModel.addLevel(level);
        // Only the point of each model is kept for sorting and display.
        List sorted = points.stream().map(YtdNoisePointModel::getPoint).collect(Collectors.toList());
        // Sorted by the value ValueExtractor(1) pulls out of each point, so the store and the
        // spectrum page get the same order.
        Collections.sort(sorted, Comparator.comparing(new app.shell.ValueExtractor(1)));
        viewModel.spectrumStore.fill(values, sorted, level);
        // The waterfall is fed only while its fragment has a view, and its redraw is posted to the
        // UI thread.
        if (activity.waterfallFragment.binding != null) {
            ((WaterfallBinding) activity.waterfallFragment.binding).waterfallView.saveSpectrum(values);
            Task.call(new GraphInvalidateTask(activity.waterfallFragment, 1), Task.UI_THREAD_EXECUTOR);
        }
        // The spectrum page is updated even when the waterfall binding is null.
        activity.spectrogramFragment.updateSpectrum(sorted, values);
    }
}
