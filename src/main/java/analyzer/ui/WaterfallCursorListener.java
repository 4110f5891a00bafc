/*
 * Forwards each cursor move on a waterfall to the spectrogram fragment of the same screen, passing
 * the row's dB values and sampled points unchanged; for the recording screen it also writes the
 * level text for the row index.
 */
package analyzer.ui;

import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import java.util.List;

import app.databinding.LocalAnalyzeBindingBase;

/**
 * The waterfall page's cursor: the spectrum page shows the row the cursor is on. Kind 7 the live
 * analysis; kind 6 the analysis of a recording, which also shows that row's level.
 */
public final class WaterfallCursorListener implements CursorMoveListener {
    /**
     * 6 selects the recording screen. 7 and any other value select the live screen.
     */
    public final int kind;
    public final Object target;

    public WaterfallCursorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCursorMove(double[] dbValues, List sampledPoints, int index) {
        switch (kind) {
            case 6: {
                YtdLocalAnalyzedActivity activity = (YtdLocalAnalyzedActivity) target;
                activity.spectrogramFragment.updateSpectrum(dbValues, sampledPoints);
                ((LocalAnalyzeBindingBase) activity.binding).volumeView.setText(((YtdLocalAnalyzedViewModel) activity.viewModel).getLevelText(index));
                return;
            }
            default: {
                YtdAnalyzeActivity activity = (YtdAnalyzeActivity) target;
                activity.spectrogramFragment.updateSpectrum(dbValues, sampledPoints);
            }
        }
    }
}
