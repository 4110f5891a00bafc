/*
 * A Callable that asks the spectrum view in the fragment's binding to redraw.
 */
package homeui;

import com.tellabex.emdoctor.ui.home.YtdSpectrogramFragment;

import java.util.concurrent.Callable;

import app.databinding.SpectrogramBinding2;

/**
 * Redraws the spectrum page (run on the UI thread); nothing once its view is gone.
 */
public final class SpectrogramRefreshTask implements Callable<Object> {
    public final YtdSpectrogramFragment fragment;

    public SpectrogramRefreshTask(YtdSpectrogramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        // binding is null once the fragment's view is destroyed, so a late task does nothing;
        // otherwise it is cast to SpectrogramBinding2.
        if (fragment.binding != null) {
            ((SpectrogramBinding2) fragment.binding).spectrogramView.invalidateGraphView();
        }
        // The result is unused; null is returned because Callable needs a value.
        return null;
    }
}
