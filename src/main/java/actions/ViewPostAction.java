/*
 * Finishes wiring an analysis screen's pages once its pager exists. run casts target to the screen
 * class for kind, then passes that screen's view model and page fragments to one of two helpers.
 * setupPages serves the normal screens, which have a waterfall, a spectrogram and a dual page.
 * setupFullPages serves the full-screen ones, which have only a waterfall and a spectrogram, and
 * also reads the process-wide ReportSnapshot so the view reopens where the other screen left it.
 * Both helpers take the spectrum store and the analyzer parameters from the view model and attach
 * the store only to pages whose binding already exists.
 */
package actions;

import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.SpectrumCompressStore;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdDualScreenFragment;
import com.tellabex.emdoctor.ui.home.YtdSpectrogramFragment;
import com.tellabex.emdoctor.ui.home.YtdWaterfallDiagramFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullSpectrogramFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullWaterfallDiagramFragment;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

import app.databinding.SpectrogramBinding;
import app.databinding.SpectrogramWaterfallBinding2;
import app.databinding.WaterfallBinding;
import app.databinding.WaterfallBinding2;

import report.ReportSnapshot;

/**
 * Runs once the pager of an analysis screen is laid out: hands the view model's spectrum store to
 * the waterfall views (so a cursor row shows its peaks) and gives every page the analysis
 * parameters. Kinds: 3 live analysis, 9 full-screen live analysis, 10 full-screen analysis of a
 * recording, 11 analysis of a recording. The full-screen kinds also restore the cursors and the
 * spectrum handed over in ReportSnapshot.
 */
public final class ViewPostAction implements Runnable {
    /**
     * Selects the case in run. Any value other than 3, 9 or 10 goes to the default branch, so a
     * wrong kind fails with a ClassCastException on target instead of being ignored.
     */
    public final int kind;
    /**
     * The screen whose pages are set up. Its class must match the cast in kind's case.
     */
    public final Object target;

    public ViewPostAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Each case reads viewModel and the page fragments from the screen's fields, so they must
        // already be assigned when this runs; a null fragment throws a NullPointerException in the
        // helper.
        switch (kind) {
            case 3: {
                YtdAnalyzeActivity activity = (YtdAnalyzeActivity) target;
                setupPages((YtdAnalyzeDelegateViewModel) activity.viewModel, activity.waterfallFragment,
                        activity.spectrogramFragment, activity.dualScreenFragment);
                return;
            }
            case 9: {
                YtdFullAnalyzeActivity activity = (YtdFullAnalyzeActivity) target;
                setupFullPages((YtdAnalyzeDelegateViewModel) activity.viewModel, activity.waterfallFragment,
                        activity.spectrogramFragment);
                return;
            }
            // Same steps as case 9; only the screen class differs.
            case 10: {
                YtdFullLocalAnalyzeActivity activity = (YtdFullLocalAnalyzeActivity) target;
                setupFullPages((YtdAnalyzeDelegateViewModel) activity.viewModel, activity.waterfallFragment,
                        activity.spectrogramFragment);
                return;
            }
            // Kind 11 and every unknown kind land here.
            default: {
                YtdLocalAnalyzedActivity activity = (YtdLocalAnalyzedActivity) target;
                setupPages((YtdAnalyzeDelegateViewModel) activity.viewModel, activity.waterfallFragment,
                        activity.spectrogramFragment, activity.dualScreenFragment);
            }
        }
    }

    /**
     * Only the waterfall views get the store, and each only when its binding is non-null. The
     * parameters go to all three fragments whether or not their binding exists.
     */
    private static void setupPages(YtdAnalyzeDelegateViewModel viewModel, YtdWaterfallDiagramFragment waterfall,
            YtdSpectrogramFragment spectrogram, YtdDualScreenFragment dual) {
        SpectrumCompressStore store = viewModel.spectrumStore;
        AnalyzerParameters params = viewModel.analyzerParams;
        if (waterfall.binding != null) {
            ((WaterfallBinding2) waterfall.binding).mWaterfallView.setSpectrumStore(store);
        }
        if (dual.binding != null) {
            ((SpectrogramWaterfallBinding2) dual.binding).waterfall.setSpectrumStore(store);
        }
        // The parameters are applied only after the stores have been attached.
        waterfall.applyParameters(params);
        spectrogram.applyParameters(params);
        dual.applyParameters(params);
    }

    private static void setupFullPages(YtdAnalyzeDelegateViewModel viewModel, YtdFullWaterfallDiagramFragment waterfall,
            YtdFullSpectrogramFragment spectrogram) {
        // A shared singleton, so its values are whatever was last stored in it, not something this
        // screen produced.
        ReportSnapshot snapshot = ReportSnapshot.Holder.INSTANCE;
        AnalyzerParameters params = viewModel.analyzerParams;
        if (waterfall.binding != null) {
            ((WaterfallBinding) waterfall.binding).waterfallView.setSpectrumStore(viewModel.spectrumStore);
            // The plot is refreshed after the store is attached, and the cursor time is set only
            // after that refresh.
            waterfall.refreshPlot(params);
            // A negative cursorTime means there is no cursor to restore. Zero counts as a real
            // time and is restored.
            if (snapshot.cursorTime >= 0) {
                ((WaterfallBinding) waterfall.binding).waterfallView.setCursorTime(snapshot.cursorTime);
            }
        }
        if (spectrogram.binding != null) {
            SpectrogramBinding binding = (SpectrogramBinding) spectrogram.binding;
            binding.spectrogramView.setupPlot(params);
            // With no saved spectrum the view keeps its own. Otherwise setMaxPoints is called
            // before saveSpectrum.
            if (snapshot.savedSpectrum != null) {
                binding.spectrogramView.setMaxPoints(snapshot.maxPoints);
                binding.spectrogramView.saveSpectrum(snapshot.savedSpectrum);
            }
            // Only a positive frequency is restored; zero or a negative value leaves the cursor as
            // it is.
            if (snapshot.cursorFrequency > 0) {
                binding.spectrogramView.setCursorFreq(snapshot.cursorFrequency);
            }
            // One redraw after the plot, the spectrum and the cursor have all been applied.
            binding.spectrogramView.invalidateGraphView();
        }
    }
}
