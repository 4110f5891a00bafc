/*
 * A Callable that asks the waterfall view in the fragment's binding to redraw.
 */
package homeui;

import com.tellabex.emdoctor.ui.home.YtdWaterfallDiagramFragment;

import java.util.concurrent.Callable;

import app.databinding.WaterfallBinding2;

/**
 * Redraws the waterfall page (run on the UI thread); nothing once its view is gone.
 */
public final class WaterfallRefreshTask implements Callable<Object> {
    public final YtdWaterfallDiagramFragment fragment;

    public WaterfallRefreshTask(YtdWaterfallDiagramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        // A null binding means the fragment's view is gone, so the call is skipped; otherwise it
        // is cast to WaterfallBinding2.
        if (fragment.binding != null) {
            ((WaterfallBinding2) fragment.binding).mWaterfallView.invalidateGraphView();
        }
        // Callable needs a result; callers get null.
        return null;
    }
}
