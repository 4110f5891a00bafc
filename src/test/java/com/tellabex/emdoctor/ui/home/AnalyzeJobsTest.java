/*
 * Drives the live analysis screens end to end under Robolectric by clicking their bound views and
 * waiting on view-model state, repository contents or launched intents through Backend.await and
 * Backend.awaitStarted. Every screen is opened through start, which keeps its controller so
 * tearDown can destroy it. A screen reached by navigation is built by hand from the intent that
 * awaitStarted returns, because Robolectric records startActivity calls instead of launching them.
 * Tests check that screens share state by object identity: frame lists, the saved-video repository
 * and the noise singletons.
 */
package com.tellabex.emdoctor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.view.YTDToolbarRecordView;
import com.tellabex.emdoctor.view.YTDToolbarAuscultationView;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.AnalyzeBinding;
import app.diagnose.NoiseAnalyzer;
import app.diagnose.NoiseStore;
import app.databinding.FullAnalyzeBinding;
import app.databinding.FullAnalyzeBindingBase;
import app.databinding.MotorParameterBinding3;
import app.databinding.SpectrogramBinding2;
import app.databinding.WaterfallBinding2;
import app.ui.dialog.SaveNameDialog;
import backend.BackendServer;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import repository.SavedVideoRepository;

/**
 * Live analysis (/app/analyze), its full screen (/home/full/fullAnalyze), recording while
 * analysing and the fault diagnosis, fed test tones through Robolectric's AudioRecord.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AnalyzeJobsTest {
    /**
     * Frequency of the tone that setUp feeds the microphone; the live test expects the loudest
     * peak within one FFT bin of it, and the diagnosis test installs its own tone instead.
     */
    private static final double TONE_HZ = 1000;
    /**
     * A new server for each test, started before any screen and stopped last in tearDown; the
     * Member.login calls are given this instance.
     */
    private BackendServer server;
    /**
     * Controllers in the order start built them; only screens opened through start are listed
     * here, so only they are destroyed in tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.start();
        // The permission is granted before any screen is built. The 44100 passed next matches the
        // sample rate the WAV test expects in the file header and uses to turn data bytes into
        // seconds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(Tone.microphone(TONE_HZ, 44100));
    }

    @After
    public void tearDown() {
        // a screen left open would stay a listener of the sampling singleton and of EventBus
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // Stopped after the screens are destroyed, so no listener is still attached when sampling
        // ends.
        SamplingManager.getInstance().stopSampling();
        // Cleared so each test starts from the source its own setUp installs, even after the
        // diagnosis test replaced it.
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /**
     * Returns the x value (frequency) of the point with the greatest y in the frame. An empty
     * frame leaves best null, so getX throws a NullPointerException instead of returning a value.
     */
    private static double loudest(List<YtdNoisePointModel> frame) {
        PointValue best = null;
        for (YtdNoisePointModel model : frame) {
            // The comparison is strict, so among equal levels the earliest point wins: for levels
            // 3, 7, 7 the second point is kept.
            if (best == null || model.getPoint().getY() > best.getY()) {
                best = model.getPoint();
            }
        }
        return best.getX();
    }

    /**
     * Opens the analysis screen with an empty intent, switches analysis on from its toolbar, and
     * returns only once five frames exist, so callers can read the newest frame straight away.
     */
    private YtdAnalyzeActivity startAnalysis() {
        YtdAnalyzeActivity activity = start(YtdAnalyzeActivity.class, new Intent());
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
        // hzFrequency, the width of one bin, becomes the tolerance below, since the tone may fall
        // between two bin centres.
        assertEquals(2048, viewModel.analyzerParams.fftLen);
        double hzPerBin = viewModel.analyzerParams.hzFrequency;
        List<YtdNoisePointModel> frame = viewModel.spectrumFrames.get(viewModel.spectrumFrames.size() - 1);
        assertEquals(TONE_HZ, loudest(frame), hzPerBin);
        // A frame carries at most ten peak points, not the whole spectrum.
        assertTrue(frame.size() <= 10);
        // the level box refreshes at most every 333 ms of the (paused) clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        Backend.await(() -> !((AnalyzeBinding) activity.binding).levelText.getText().toString().isEmpty());

        // the waterfall cursor on the newest row puts that row's peaks on the spectrum page
        ((WaterfallBinding2) activity.waterfallFragment.binding).mWaterfallView.setCursorTime(0);
        List<PointValue> shown = ((SpectrogramBinding2) activity.spectrogramFragment.binding).spectrogramView.getMaxPoints();
        // Non-empty only if the cursor row handed its peaks to the spectrum view.
        assertFalse(shown.isEmpty());
    }

    @Test
    public void fullScreenTakesTheAnalysisOverAndHandsItBack() {
        YtdAnalyzeActivity activity = startAnalysis();
        YtdAnalyzeViewModel viewModel = (YtdAnalyzeViewModel) activity.viewModel;
        ((AnalyzeBinding) activity.binding).analyzeToolbar.fullScreenIcon.performClick();
        // The intent the analysis screen launched; the full screen is then built from it by hand.
        Intent intent = Backend.awaitStarted();
        assertEquals(YtdFullAnalyzeActivity.class.getName(), intent.getComponent().getClassName());
        YtdFullAnalyzeActivity full = start(YtdFullAnalyzeActivity.class, intent);
        YtdFullAnalyzeViewModel fullViewModel = (YtdFullAnalyzeViewModel) full.viewModel;
        // the running analysis and its frames carry on in full screen
        assertSame(viewModel.spectrumFrames, fullViewModel.spectrumFrames);
        assertEquals(1, fullViewModel.selectedIndex);
        // The newest frame is compared by reference: the wait ends only when a different object
        // sits at the tail, which proves new frames still arrive.
        List<YtdNoisePointModel> before = fullViewModel.spectrumFrames.get(fullViewModel.spectrumFrames.size() - 1);
        Backend.await(() -> fullViewModel.spectrumFrames.get(fullViewModel.spectrumFrames.size() - 1) != before);
        // recording needs a signed-in user: signed out, the record control leads to login and the analysis runs on
        YTDAccountManager.getInstance().logout();
        Backend.tap(((FullAnalyzeBindingBase) full.binding).startButton);
        assertEquals(YtdLoginMainActivity.class.getName(), Backend.awaitStarted().getComponent().getClassName());
        // Same reference check after the login screen was launched: sampling was not stopped by
        // the failed record attempt.
        List<YtdNoisePointModel> last = fullViewModel.spectrumFrames.get(fullViewModel.spectrumFrames.size() - 1);
        Backend.await(() -> fullViewModel.spectrumFrames.get(fullViewModel.spectrumFrames.size() - 1) != last);

        // full screen on its spectrum tab; back hands tab, status and spectrum to the analysis screen
        ((FullAnalyzeBindingBase) full.binding).tabLayout.selectTab(((FullAnalyzeBindingBase) full.binding).tabLayout.getTabAt(1));
        full.onBackPressed();
        // Finishing is awaited because the back handling may complete after onBackPressed returns.
        Backend.await(() -> full.isFinishing());
        // Both the toolbar tab and the view model's index must read 1, the tab chosen in full
        // screen.
        assertEquals(1, ((AnalyzeBinding) activity.binding).analyzeToolbar.getSelectedTabPosition());
        assertEquals(1, viewModel.selectedIndex);
    }

    @Test
    public void recordingInFullScreenIsSavedFromTheFullScreen() {
        // Signed in first so the record control starts recording instead of opening login.
        Backend.Member.login(server);
        YtdAnalyzeActivity activity = startAnalysis();
        ((AnalyzeBinding) activity.binding).analyzeToolbar.fullScreenIcon.performClick();
        YtdFullAnalyzeActivity full = start(YtdFullAnalyzeActivity.class, Backend.awaitStarted());
        FullAnalyzeBinding binding = (FullAnalyzeBinding) full.binding;
        // The record controls stay hidden until recording starts and are hidden again after the
        // save finishes.
        assertEquals(android.view.View.GONE, binding.controlsLayout.getVisibility());
        Backend.tap(binding.startButton);
        // The next test compares scale with the WAV length in seconds, so scale > 0.5 waits for
        // over half a second of recording, not just a status change.
        Backend.await(() -> SamplingManager.getInstance().getRecordStatus() == 1 && ((YtdFullAnalyzeViewModel) full.viewModel).scale > 0.5);
        assertEquals(android.view.View.VISIBLE, binding.controlsLayout.getVisibility());
        // stop: the full screen (the screen on top) asks for the name, not the analysis screen below it
        Backend.tap(binding.stopButton);
        Backend.await(() -> full.dialog5 != null && full.dialog5.isShowing());
        // The analysis screen below never opened its own save dialog.
        assertNull(activity.loadingDialog);
        full.dialog5.binding.nameInput.setText("motor-full");
        full.dialog5.confirmButton.performClick();
        SavedVideoRepository saved = SavedVideoRepository.Holder.INSTANCE;
        // The save runs asynchronously; the repository listing the name is the signal that it
        // completed.
        Backend.await(() -> saved.savedVideoModels.stream().anyMatch(v -> "motor-full".equals(v.getVideoName())));
        Backend.await(() -> binding.controlsLayout.getVisibility() == android.view.View.GONE);
        // Status 0 is the idle state, back after the save.
        assertEquals(0, SamplingManager.getInstance().getRecordStatus());
    }

    @Test
    public void recordingWhileAnalysingIsSavedUnderItsNameAndListed() throws Exception {
        Backend.Member.login(server);
        YtdAnalyzeActivity activity = startAnalysis();
        YtdAnalyzeViewModel viewModel = (YtdAnalyzeViewModel) activity.viewModel;
        YTDToolbarRecordView recordToolbar = ((AnalyzeBinding) activity.binding).recordToolbar;
        SamplingManager manager = SamplingManager.getInstance();

        recordToolbar.recordIcon.performClick();
        Backend.await(() -> manager.getRecordStatus() == 1 && viewModel.scale > 0.5);
        assertFalse(recordToolbar.timeView.getText().toString().isEmpty());
        // pause: the recording stops growing
        recordToolbar.startIcon.performClick();
        // Read right after the click with no wait, so the pause takes effect synchronously.
        assertEquals(2, manager.getRecordStatus());
        // Real time passes in sleep, and await(() -> true) lets pending work run before scale is
        // read.
        Thread.sleep(100);
        Backend.await(() -> true);
        float paused = viewModel.scale;
        Thread.sleep(200);
        Backend.await(() -> true);
        // A delta of 0 demands scale did not change at all during the 200 ms paused.
        assertEquals(paused, viewModel.scale, 0);

        // stop: the save dialog asks for a name
        recordToolbar.stopIcon.performClick();
        Backend.await(() -> activity.loadingDialog != null && activity.loadingDialog.isShowing());
        SaveNameDialog dialog = activity.loadingDialog;
        dialog.binding.nameInput.setText("motor-a");
        dialog.confirmButton.performClick();
        SavedVideoRepository saved = SavedVideoRepository.Holder.INSTANCE;
        Backend.await(() -> saved.savedVideoModels.stream().anyMatch(v -> "motor-a".equals(v.getVideoName())));

        // Recordings are stored per user: the app's external record directory, then the user
        // number, then the chosen name plus .wav.
        File wav = new File(activity.getExternalFilesDir("record"),
                YTDAccountManager.getInstance().getAccountModel().getUserNo() + "/motor-a.wav");
        byte[] bytes = java.nio.file.Files.readAllBytes(wav.toPath());
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Standard 44-byte little-endian WAV header: the RIFF tag at 0, the sample rate at 24, the
        // data size at 40. For one second of mono PCM-16 at 44100 Hz the data is 88200 bytes and
        // the file 88244.
        assertEquals("RIFF", new String(bytes, 0, 4));
        assertEquals(44100, header.getInt(24));
        assertEquals(bytes.length - 44, header.getInt(40));
        // about the recorded (not paused) time of PCM-16 mono
        assertEquals(paused, (bytes.length - 44) / 2.0 / 44100, 0.1);
        assertEquals(0, manager.getRecordStatus());
    }

    @Test
    public void diagnosisMatchesThePeaksToTheMotorsNoiseSourcesThenReportsAndExits() {
        // the loading spinner turns for ever: frames run only as the test moves the clock on
        ShadowChoreographer.setPaused(true);
        // 4 poles at 1480 rpm: f_e = 49.3 Hz; an 8 kHz carrier's first upper sideband is at 8049 Hz
        ShadowAudioRecord.setSource(Tone.microphone(8049.3, 44100));
        Backend.Member.login(server);
        YtdAnalyzeActivity activity = startAnalysis();
        YtdAnalyzeViewModel viewModel = (YtdAnalyzeViewModel) activity.viewModel;

        // diagnose: the benefit check passes (a trial member) and the motor form opens
        ((AnalyzeBinding) activity.binding).loginGuardButton.performClick();
        Intent formIntent = Backend.awaitStarted();
        // 1 is the destination the analysis screen asks for; the default 0 would mean the extra
        // was missing.
        assertEquals(1, formIntent.getIntExtra("paramDest", 0));
        YtdInputMotorParameterActivity form = start(YtdInputMotorParameterActivity.class, formIntent);
        MotorParameterBinding3 b = (MotorParameterBinding3) form.binding;
        // Fields whose edit listeners need focus go through type; the plain number inputs take
        // setText directly.
        b.selectInput.inputEdit.setText("YE3-132M");
        type(b.poleNumInput.getEtValue(), "4");
        type(b.ratedSpeedInput.getEtValue(), "1500");
        b.numberInput1.input.setText("7.5");
        b.numberInput2.input.setText("1480");
        b.numberInput3.input.setText("3");
        b.numberInput4.input.setText("36");
        type(b.switchFrequencyInput.getEtValue(), "8");
        b.actionLayout.performClick();
        // Submitting the form shows a confirmation whose confirm button sends the parameters back.
        Backend.await(() -> form.loadingDialog != null && form.loadingDialog.isShowing());
        form.loadingDialog.confirmButton.performClick();

        // diagnosis mode: the sideband peak is labelled with its source, carrier order 1 and sideband +1
        Backend.await(() -> Boolean.TRUE.equals(viewModel.loading.get()) && viewModel.spectrumFrames.size() >= 3);
        assertEquals("YE3-132M", viewModel.motorParameter.getModelNumber());
        List<YtdNoisePointModel> frame = viewModel.spectrumFrames.get(viewModel.spectrumFrames.size() - 1);
        // The point within one bin of the sideband tone; get throws if diagnosis dropped it from
        // the frame.
        YtdNoisePointModel peak = frame.stream().filter(p -> Math.abs(p.getPoint().getX() - 8049.3) < viewModel.analyzerParams.hzFrequency)
                .findFirst().get();
        assertTrue(peak.getFswNoiseModel() != null && peak.getFswNoiseModel().isFSWAddFrequencyNoise());
        assertTrue(peak.getPoint().getText().endsWith("1" + activity.getString(R.string.type_of_noise_x_cf) + "+1"));
        // the spectrum page shows the labelled peaks of the newest row
        ((WaterfallBinding2) activity.waterfallFragment.binding).mWaterfallView.setCursorTime(0);
        assertTrue(((SpectrogramBinding2) activity.spectrogramFragment.binding).spectrogramView.getMaxPoints().stream()
                .anyMatch(p -> p.getText().contains(activity.getString(R.string.type_of_noise_x_cf))));

        // on to the report with the frames
        YTDToolbarAuscultationView toolbar = ((AnalyzeBinding) activity.binding).auscultationToolbar;
        toolbar.expandReportLayout.performClick();
        Intent report = Backend.awaitStarted();
        assertEquals(YtdExportReportActivity.class.getName(), report.getComponent().getClassName());
        // The report reads the frames from NoiseStore, which holds the very list the analysis
        // fills.
        assertSame(viewModel.spectrumFrames, NoiseStore.InstanceHolder.INSTANCE.noiseGroups);

        // exit diagnosis: asked, then analysis goes on without the motor
        toolbar.closeLayout.performClick();
        Backend.await(() -> activity.exitDialog != null && activity.exitDialog.isShowing());
        activity.exitDialog.confirmButton.performClick();
        // loading no longer TRUE and fresh frames mean analysis resumed in plain mode.
        Backend.await(() -> !Boolean.TRUE.equals(viewModel.loading.get()) && viewModel.spectrumFrames.size() >= 3);
        assertEquals(null, NoiseAnalyzer.InstanceHolder.INSTANCE.motorParameter);
        // With the motor cleared, no new point carries a noise source.
        assertFalse(viewModel.spectrumFrames.get(viewModel.spectrumFrames.size() - 1).stream().anyMatch(YtdNoisePointModel::haveNoiseModel));
    }

    @Test
    public void theChartScreenshotIsSavedToThePictures() {
        YtdAnalyzeActivity activity = startAnalysis();
        // Granted only for this test, before the capture, so saving the picture is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picture store: the first image entry inserted is .../media/1
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Bytes the screen writes to the first inserted image are collected in png.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        ((AnalyzeBinding) activity.binding).analyzeToolbar.captureIcon.performClick();
        String saved = activity.getString(R.string.design_photo_save_success);
        // The success toast is the only completion signal; waiting on its text also proves the
        // save did not fail.
        Backend.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The first insert is the picture entry; its values carry the name and folder the screen
        // chose.
        ContentValues picture = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(picture.getAsString("_display_name").startsWith("home_"));
        assertEquals(Environment.DIRECTORY_PICTURES, picture.getAsString("relative_path"));
        // A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 check the
        // format.
        assertEquals("PNG", new String(png.toByteArray(), 1, 3));
    }

    /**
     * setup() runs the activity through create, start and resume to visible, like a real launch;
     * the controller is kept for tearDown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Types into a field that has the focus, as its edit listeners only answer the user. */
    private static void type(EditText field, String text) {
        // Focus is requested before setText so the change counts as user input, and the empty
        // await lets the listener's posted work run.
        field.requestFocus();
        field.setText(text);
        Backend.await(() -> true);
    }

}
