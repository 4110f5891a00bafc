package com.tellabex.emdoctor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import app.databinding.AnalyzeBinding;
import app.databinding.FullAnalyzeBindingBase;
import app.databinding.SpectrogramBinding2;
import app.databinding.WaterfallBinding2;
import backend.BackendServer;

/**
 * Live analysis (/app/analyze) and its full screen (/home/full/fullAnalyze), fed a 1 kHz tone
 * through Robolectric's AudioRecord.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AnalyzeJobsTest {
    private static final double TONE_HZ = 1000;
    private BackendServer server;
    private ActivityController<YtdAnalyzeActivity> controller;

    @Before
    public void setUp() {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(Tone.microphone(TONE_HZ, 44100));
    }

    @After
    public void tearDown() {
        SamplingManager.getInstance().stopSampling();
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    private static double loudest(List<YtdNoisePointModel> frame) {
        PointValue best = null;
        for (YtdNoisePointModel model : frame) {
            if (best == null || model.getPoint().getY() > best.getY()) {
                best = model.getPoint();
            }
        }
        return best.getX();
    }

    private YtdAnalyzeActivity startAnalysis() {
        controller = Robolectric.buildActivity(YtdAnalyzeActivity.class, new Intent()).setup();
        YtdAnalyzeActivity activity = controller.get();
        // the analyse icon of the bottom toolbar
        ((AnalyzeBinding) activity.binding).analyzeToolbar.analyzeIcon.performClick();
        YtdAnalyzeViewModel viewModel = (YtdAnalyzeViewModel) activity.viewModel;
        Backend.await(() -> viewModel.spectrumFrames.size() >= 5);
        return activity;
    }

    @Test
    public void liveAnalysisShowsTheTonePeakAndTheCursorRow() {
        YtdAnalyzeActivity activity = startAnalysis();
        YtdAnalyzeViewModel viewModel = (YtdAnalyzeViewModel) activity.viewModel;
        assertEquals(2048, viewModel.analyzerParams.fftLen);
        double hzPerBin = viewModel.analyzerParams.hzFrequency;
        List<YtdNoisePointModel> frame = viewModel.spectrumFrames.get(viewModel.spectrumFrames.size() - 1);
        assertEquals(TONE_HZ, loudest(frame), hzPerBin);
        assertTrue(frame.size() <= 10);
        // the level box refreshes at most every 333 ms of the (paused) clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        Backend.await(() -> !((AnalyzeBinding) activity.binding).levelText.getText().toString().isEmpty());

        // the waterfall cursor on the newest row puts that row's peaks on the spectrum page
        ((WaterfallBinding2) activity.waterfallFragment.binding).mWaterfallView.setCursorTime(0);
        List<PointValue> shown = ((SpectrogramBinding2) activity.spectrogramFragment.binding).spectrogramView.getMaxPoints();
        assertFalse(shown.isEmpty());
    }

    @Test
    public void fullScreenTakesTheAnalysisOverAndHandsItBack() {
        YtdAnalyzeActivity activity = startAnalysis();
        YtdAnalyzeViewModel viewModel = (YtdAnalyzeViewModel) activity.viewModel;
        ((AnalyzeBinding) activity.binding).analyzeToolbar.fullScreenIcon.performClick();
        Intent intent = Backend.awaitStarted();
        assertEquals(YtdFullAnalyzeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<YtdFullAnalyzeActivity> full = Robolectric.buildActivity(YtdFullAnalyzeActivity.class, intent).setup();
        YtdFullAnalyzeViewModel fullViewModel = (YtdFullAnalyzeViewModel) full.get().viewModel;
        // the running analysis and its frames carry on in full screen
        assertSame(viewModel.spectrumFrames, fullViewModel.spectrumFrames);
        assertEquals(1, fullViewModel.selectedIndex);
        int before = fullViewModel.spectrumFrames.size();
        Backend.await(() -> fullViewModel.spectrumFrames.size() > before);

        // full screen on its spectrum tab; back hands tab, status and spectrum to the analysis screen
        ((FullAnalyzeBindingBase) full.get().binding).tabLayout.selectTab(((FullAnalyzeBindingBase) full.get().binding).tabLayout.getTabAt(1));
        full.get().onBackPressed();
        Backend.await(() -> full.get().isFinishing());
        assertEquals(1, ((AnalyzeBinding) activity.binding).analyzeToolbar.getSelectedTabPosition());
        assertEquals(1, viewModel.selectedIndex);
    }

}
