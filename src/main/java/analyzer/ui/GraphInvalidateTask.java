/*
 * Redraws the graph views of an analyze fragment when run as a Callable; SamplingUpdateListener
 * submits it with mode 1 on the UI thread executor. Mode 0 casts the fragment to the dual-screen
 * fragment and invalidates both its spectrogram and waterfall views. Any other mode casts it to
 * the full waterfall fragment and invalidates its one waterfall view.
 */
package analyzer.ui;

import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.ui.home.YtdDualScreenFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullWaterfallDiagramFragment;

import java.util.concurrent.Callable;

import app.databinding.SpectrogramWaterfallBinding2;
import app.databinding.WaterfallBinding;

public final class GraphInvalidateTask implements Callable {

    // Constant
    public final int mode;

    // Target
    public final YtdBaseFragment fragment;

    public GraphInvalidateTask(YtdBaseFragment fragment, int type) {
        this.mode = type;
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        switch (mode) {
            // If the mode and the fragment's actual type do not match, the cast throws
            // ClassCastException here.
            case 0:
                YtdDualScreenFragment ytdDualScreenFragment = (YtdDualScreenFragment) fragment;
                ((SpectrogramWaterfallBinding2) ytdDualScreenFragment.binding).spectrogram.invalidateGraphView();
                ((SpectrogramWaterfallBinding2) ytdDualScreenFragment.binding).waterfall.invalidateGraphView();
                break;
            default:
                YtdFullWaterfallDiagramFragment ytdFullWaterfallDiagramFragment =
                        (YtdFullWaterfallDiagramFragment) fragment;
                ((WaterfallBinding) ytdFullWaterfallDiagramFragment.binding).waterfallView.invalidateGraphView();
                break;
        }
        // The result is not used; null satisfies the raw Callable.
        return null;
    }
}
