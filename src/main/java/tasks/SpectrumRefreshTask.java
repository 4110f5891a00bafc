/*
 * Callable that invalidates the fragment's spectrogram view so that it redraws.
 */
package tasks;

import com.tellabex.emdoctor.ui.home.full.YtdFullSpectrogramFragment;

import java.util.concurrent.Callable;

import app.databinding.SpectrogramBinding;

/**
 * Redraws the full-screen spectrum page (kind 0, run on the UI thread); nothing once its view is
 * gone.
 */
public final class SpectrumRefreshTask implements Callable<Object> {
    public final int kind;
    public final YtdFullSpectrogramFragment fragment;

    public SpectrumRefreshTask(int kind, YtdFullSpectrogramFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        // The check is made when the task runs, not when it is queued, because the view can be
        // destroyed in between.
        if (fragment.binding != null) {
            ((SpectrogramBinding) fragment.binding).spectrogramView.invalidateGraphView();
        }
        return null;
    }
}
