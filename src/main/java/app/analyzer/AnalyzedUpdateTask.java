/*
 * Pushes one set of spectrum points and raw samples into the activity's spectrogram view, then
 * re-applies the view model's analyzer parameters to one of two views chosen by mode. It is a
 * Callable that returns null, so whoever runs it gets no result back; the caller chooses the
 * thread it runs on.
 */
package app.analyzer;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.YtdSpectrogramFragment;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import java.util.List;
import java.util.concurrent.Callable;

public final class AnalyzedUpdateTask implements Callable {

    public final YtdLocalAnalyzedActivity activity;
    public final double[] samples;
    public final List points;
    public final int mode;

    public AnalyzedUpdateTask(
            YtdLocalAnalyzedActivity activity, double[] samples, List points, int mode) {

        this.activity = activity;
        this.samples = samples;
        this.points = points;
        this.mode = mode;
    }

    @Override
    public Object call() {

        YtdLocalAnalyzedActivity activity = this.activity;
        YtdSpectrogramFragment fragmentSpectrogram = activity.spectrogramFragment;
        // The spectrogram is refreshed first in both modes, before any parameters are re-applied.
        fragmentSpectrogram.refreshSpectrum(points, samples);

        // Mode 0 applies the parameters to the waterfall view; any other value, such as 1 or -1,
        // applies them to the spectrogram that has just received the points.
        if (mode == 0) {

            AnalyzerParameters parameters =
                    ((YtdLocalAnalyzedViewModel) activity.viewModel).analyzerParams;

            activity.waterfallFragment.applyParameters(parameters);

        } else
            fragmentSpectrogram.applyParameters(
                            ((YtdLocalAnalyzedViewModel) activity.viewModel).analyzerParams);

        return null;
    }
}
