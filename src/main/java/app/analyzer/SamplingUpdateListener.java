/*
 * Receives each block of sampled audio together with its volume while the analysis screen is
 * resumed. The noise analyzer singleton turns the samples into points, using the view model's
 * configured frequency. The view model records the points and the level, and the points are mapped
 * and sorted into one list. That list, with the samples, then feeds the spectrum store, the
 * waterfall, spectrogram and dual-screen views, and the volume view.
 */
package app.analyzer;

import com.tellabex.audioanalyzer.listener.OnSamplingListener;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.databinding.LocalAnalyzeBindingBase;
import app.diagnose.NoiseAnalyzer;
import app.shell.ValueExtractor;

public final class SamplingUpdateListener implements OnSamplingListener {

    public final YtdLocalAnalyzedActivity activity;

    public SamplingUpdateListener(YtdLocalAnalyzedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(double[] samples, double volume) {


        YtdLocalAnalyzedActivity activity = this.activity;

        // Updates that arrive while the activity is not resumed are dropped entirely, so nothing
        // is stored or drawn for them.
        if (activity.resumed) {

            // The points depend on the current hzFrequency in the view model's parameters, so a
            // change there affects the very next update.
            ArrayList points = NoiseAnalyzer.InstanceHolder.INSTANCE.buildTopPoints(
                            samples, ((YtdLocalAnalyzedViewModel) activity.viewModel).analyzerParams.hzFrequency);

            ((YtdLocalAnalyzedViewModel) activity.viewModel).addSpectrumFrame(points);
            ((YtdLocalAnalyzedViewModel) activity.viewModel).addLevel(volume);

            // Each noise point model is mapped to its point with kind 0 and then sorted by the key
            // that ValueExtractor(1) returns; this sorted list is what the store and the views
            // receive.
            List sampleValues = (List) points.stream().map(new PointValueMapper(0)).collect(Collectors.toList());
            Collections.sort(sampleValues, Comparator.comparing(new ValueExtractor(1)));

            ((YtdLocalAnalyzedViewModel) activity.viewModel).spectrumStore.fill(samples, sampleValues, volume);
            // The waterfall gets only the raw samples, while the spectrogram and dual-screen views
            // get both the sorted values and the samples.
            activity.waterfallFragment.appendSpectrum(samples);
            activity.spectrogramFragment.refreshSpectrum(sampleValues, samples);
            activity.dualScreenFragment.updateSpectrum(sampleValues, samples);
            ((YtdLocalAnalyzedViewModel) activity.viewModel).updateLevelView(((LocalAnalyzeBindingBase) activity.binding).volumeView, volume);
        }
    }
}
