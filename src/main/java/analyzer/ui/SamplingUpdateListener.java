/*
 * Takes each sampled frame of spectrum values and a pressure level and pushes it through the
 * analyze screens. In both modes it drops the frame unless the activity is resumed. It builds top
 * noise points from the values at the configured frequency, records them and the level in the view
 * model, sorts the points by x and fills the spectrum store. Mode 0 then updates the analyze
 * activity's waterfall, spectrogram and dual-screen fragments and its level text. Any other mode
 * feeds the full analyze activity's waterfall and spectrogram.
 */
package analyzer.ui;

import androidx.databinding.ViewDataBinding;

import app.databinding.AnalyzeBinding;
import app.databinding.WaterfallBinding;
import app.diagnose.NoiseAnalyzer;
import bolts.Task;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.listener.OnSamplingListener;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Listener for sampling data updates
 */
public final class SamplingUpdateListener implements OnSamplingListener {

    // Constant
    public final int mode;

    // Target
    public final YtdAnalyzeDelegateActivity activity;

    /**
     * Constructor
     * @param activity Parent activity
     * @param mode Operation mode
     */
    public SamplingUpdateListener(YtdAnalyzeDelegateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onUpdate(double[] values, double pressure) {
        switch (mode) {
            case 0:
                YtdAnalyzeActivity ytdAnalyzeActivity = (YtdAnalyzeActivity) activity;
                // Frames that arrive while the activity is paused are dropped entirely, so the
                // view model records nothing for that time.
                if(!ytdAnalyzeActivity.resumed) return;
                ArrayList<YtdNoisePointModel> storage = NoiseAnalyzer.InstanceHolder.INSTANCE.buildTopPoints(values,
                        ((YtdAnalyzeViewModel) ytdAnalyzeActivity.viewModel).analyzerParams.hzFrequency);
                ((YtdAnalyzeViewModel) ytdAnalyzeActivity.viewModel).addSpectrumFrame(storage);
                ((YtdAnalyzeViewModel) ytdAnalyzeActivity.viewModel).addLevel(pressure);
                // The points are copied out and sorted by ascending x, so x values 300, 50 and 120
                // become 50, 120 and 300 before any view gets them.
                List<PointValue> sorted = storage.stream().map(YtdNoisePointModel::getPoint).collect(Collectors.toList());
                Collections.sort(sorted, Comparator.comparing(PointValue::getX));
                ((YtdAnalyzeViewModel) ytdAnalyzeActivity.viewModel).spectrumStore.fill(values, sorted, pressure);
                // The waterfall gets only the raw values; the spectrogram and the dual screen get
                // both the sorted points and the values.
                ytdAnalyzeActivity.waterfallFragment.appendSpectrum(values);
                ytdAnalyzeActivity.spectrogramFragment.refreshSpectrum(sorted, values);
                ytdAnalyzeActivity.dualScreenFragment.updateSpectrum(sorted, values);
                ((YtdAnalyzeViewModel) ytdAnalyzeActivity.viewModel).updateLevelView(((AnalyzeBinding) ytdAnalyzeActivity.binding).levelText, pressure);
                break;
            default:
                YtdFullAnalyzeActivity ytdFullAnalyzeActivity = (YtdFullAnalyzeActivity) activity;
                if(!ytdFullAnalyzeActivity.resumed) return;
                ArrayList<YtdNoisePointModel> points = NoiseAnalyzer.InstanceHolder.INSTANCE.buildTopPoints(values,
                        ((YtdFullAnalyzeViewModel) ytdFullAnalyzeActivity.viewModel).analyzerParams.hzFrequency);
                ((YtdFullAnalyzeViewModel) ytdFullAnalyzeActivity.viewModel).addSpectrumFrame(points);
                ((YtdFullAnalyzeViewModel) ytdFullAnalyzeActivity.viewModel).addLevel(pressure);
                List<PointValue> values1 = points.stream().map(YtdNoisePointModel::getPoint).collect(
                        Collectors.toList());
                Collections.sort(values1, Comparator.comparing(PointValue::getX));
                ((YtdFullAnalyzeViewModel) ytdFullAnalyzeActivity.viewModel).spectrumStore.fill(values, values1, pressure);
                YtdBaseFragment fragment = ytdFullAnalyzeActivity.waterfallFragment;
                ViewDataBinding binding = fragment.binding;
                // The waterfall's binding is null until its view exists. In that case the frame is
                // neither saved nor redrawn there, but the spectrogram is still updated.
                if (binding != null) {
                    ((WaterfallBinding) binding).waterfallView.saveSpectrum(values);
                    // The spectrum is saved on this thread while the redraw is posted to the UI
                    // thread executor. Mode 1 makes GraphInvalidateTask take its full-waterfall
                    // branch.
                    Task.call(new GraphInvalidateTask(fragment, 1), Task.UI_THREAD_EXECUTOR);
                }
                ytdFullAnalyzeActivity.spectrogramFragment.updateSpectrum(values1, values);
                break;
        }
    }
}
