/*
 * Refreshes the analyze activity's spectrogram with the given points and samples, then applies the
 * view model's analyzer parameters to one fragment chosen by mode. The parameters are read when
 * the task runs, not when it is built.
 */
package analyzer.ui;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdSpectrogramFragment;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Task for updating spectrogram display
 */
public final class SpectrogramUpdateTask implements Callable {

    public final int mode;

    public final List points;

    public final double[] samples;

    public final YtdAnalyzeActivity activity;

    /**
     * Constructor
     * @param activity Parent activity
     * @param samples Sample data array
     * @param points List of point values
     * @param mode Operation mode
     */
    public SpectrogramUpdateTask(YtdAnalyzeActivity activity, double[] samples, List points, int mode) {
        this.activity = activity;
        this.samples = samples;
        this.points = points;
        this.mode = mode;
    }

    @Override
    public Object call() {
        final YtdSpectrogramFragment fragment = activity.spectrogramFragment;
        // The refresh happens first, whatever the mode.
        fragment.refreshSpectrum(points, samples);
        // Mode 0 applies the parameters to the waterfall fragment; every other mode applies them
        // to the spectrogram that was just refreshed.
        if (mode == 0) {
            final AnalyzerParameters parameters = ((YtdAnalyzeViewModel) activity.viewModel).analyzerParams;
            activity.waterfallFragment.applyParameters(parameters);
        } else {
            fragment.applyParameters(((YtdAnalyzeViewModel) activity.viewModel).analyzerParams);
        }
        return null;
    }
}
