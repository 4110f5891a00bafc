/*
 * Robolectric tests for saved recordings: the folder list, search, offline analysis of a WAV file,
 * full-screen analysis, recording from the folder, and diagnosis against the member's analysis
 * allowance, all on a backend started for each test. Tone.wav writes a test tone as (file,
 * frequency Hz, sample rate, seconds), and Tone.microphone feeds ShadowAudioRecord. userDir()
 * signs the member in and returns its folder, record/<userNo>. Choreographer frames stay paused,
 * so endless animations advance only when the helpers move the clock, and Backend.await polls for
 * conditions. Every activity built through start() is collected and destroyed in tearDown before
 * sampling stops, the audio source is cleared, the account logs out and the backend stops.
 */
package com.tellabex.emdoctor.ui.folder;

import static com.tellabex.emdoctor.Backend.tap;
import static com.tellabex.emdoctor.Backend.tapAgain;
import static com.tellabex.emdoctor.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.home.Tone;
import com.tellabex.emdoctor.view.YTDToolbarRecordFolderView;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;
import com.tellabex.emdoctor.viewmodel.folder.full.YtdFullLocalAnalyzeViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;
import com.tellabex.tools.YTDPrefUtil;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.AbstractFullLocalAnalyzeBinding;
import app.databinding.BaseSavedVideoBinding;
import app.databinding.FolderBinding;
import app.databinding.LocalAnalyzeBindingBase;
import app.databinding.MotorParameterBinding3;
import app.databinding.SpectrogramBinding2;
import app.databinding.WaterfallBinding2;
import app.diagnose.NoiseAnalyzer;
import app.databinding.SearchVideoBinding;
import app.ui.dialog.SaveNameDialog;
import backend.BackendServer;
import repository.SavedVideoRepository;

/**
 * Saved recordings: the list (/user/folder/FolderActPath), the search (/user/folder/search) and a
 * recording analysed offline (/user/folder/localAnalyzedActPath), with WAV files made here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FolderJobsTest {
    private BackendServer server;
    private File caseWav;
    /**
     * Controllers collected here are destroyed in tearDown; a test that builds an activity by hand
     * adds it itself.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The loading spinner and the recording blink turn for ever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        server = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // Every test has the same case file: a 2000 Hz tone at 44100 Hz lasting 3 s, kept outside
        // any user's folder.
        caseWav = Tone.wav(new File(context.getExternalFilesDir("case"), "case_induction_4p_4kw.wav"), 2000, 44100, 3);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // SamplingManager is a singleton, so an analysis or recording still running at the end of
        // a test would carry over into the next one.
        SamplingManager.getInstance().stopSampling();
        // Cleared as well, so the next test has no microphone tone unless it sets one.
        ShadowAudioRecord.clearSource();
        YTDAccountManager.getInstance().logout();
        server.stop();
    }

    @Test
    public void folderListsTheRecordingWithNameAndDuration() {
        // No one is signed in, so the only entry is the case file. Its 3 s length is shown as
        // "00:00:03".
        YtdFolderActivity activity = start(YtdFolderActivity.class, new Intent());
        Backend.await(() -> activity.folderAdapter.getItemCount() == 1);
        YtdSavedVideoModel item = SavedVideoRepository.Holder.INSTANCE.savedVideoModels.get(0);
        assertEquals("case_induction_4p_4kw", item.getVideoName());
        assertTrue(item.isCaseFile());
        assertEquals("00:00:03", item.getFileDuration());
        // a case file is not among the user's recordings: clear-all has nothing to remove
        assertTrue(SavedVideoRepository.Holder.INSTANCE.selectedVideoModels.isEmpty());
    }

    @Test
    public void searchFiltersByNameAndKeepsFiveHistoryEntries() {
        List<YtdSavedVideoModel> models = new ArrayList<>();
        // Three names with mixed case, so the search below can show that matching ignores case.
        for (String name : new String[]{"Pump-A", "fan-b", "pump-c"}) {
            YtdSavedVideoModel model = new YtdSavedVideoModel();
            model.setVideoName(name);
            model.setPath("/x/" + name + ".wav");
            models.add(model);
        }
        Intent intent = new Intent().putExtra("savedVideoModels", JSON.toJSONString(models));
        YtdSearchVideoActivity activity = start(YtdSearchVideoActivity.class, intent);
        SearchVideoBinding binding = (SearchVideoBinding) activity.binding;
        YtdSearchVideoViewModel viewModel = (YtdSearchVideoViewModel) activity.viewModel;
        // Six searches through the keyboard's search action. The history keeps five entries,
        // newest first: PUMP, e, d, c, b, so "a" falls out. "PUMP" matches Pump-A and pump-c but
        // not fan-b, which gives 2 results.
        for (String text : new String[]{"a", "b", "c", "d", "e", "PUMP"}) {
            binding.actionSearch.setText(text);
            binding.actionSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals(2, viewModel.videoList.size());
        assertEquals(2, activity.resultAdapter.getItemCount());
        assertEquals(5, viewModel.getSearchHistory().size());
        assertEquals("PUMP", viewModel.getSearchHistory().get(0));
        // The stored history joins the entries with "=&=", newest first.
        assertTrue(YTDPrefUtil.getString("SEARCH_VIDEO_HISTORY_KEY").startsWith("PUMP=&=e"));
    }

    @Test
    public void savedRecordingIsAnalysedThroughTheSameChain() {
        // Opened directly with extras rather than through the route, as a case file.
        Intent intent = new Intent().putExtra("videoPath", caseWav.getAbsolutePath()).putExtra("isCaseFile", true);
        YtdLocalAnalyzedActivity activity = start(YtdLocalAnalyzedActivity.class, intent);
        assertEquals("case_induction_4p_4kw", ((LocalAnalyzeBindingBase) activity.binding).videoNameText.getText().toString());
        ((LocalAnalyzeBindingBase) activity.binding).analyzeToolbar.analyzeIcon.performClick();
        YtdLocalAnalyzedViewModel viewModel = (YtdLocalAnalyzedViewModel) activity.viewModel;
        // Frame 2 is read only after at least 5 frames exist, so the analysis is past its first
        // rows.
        Backend.await(() -> viewModel.spectrumFrames.size() >= 5);
        List<YtdNoisePointModel> frame = viewModel.spectrumFrames.get(2);
        PointValue best = frame.get(0).getPoint();
        for (YtdNoisePointModel model : frame) {
            if (model.getPoint().getY() > best.getY()) {
                best = model.getPoint();
            }
        }
        // The delta is one frequency step (hzFrequency), because the loudest point lands on the
        // bin nearest the 2000 Hz tone.
        assertEquals(2000, best.getX(), viewModel.analyzerParams.hzFrequency);
        // the file ends: analysis stops by itself
        Backend.await(() -> SamplingManager.getInstance().getAnalyzerStatus() == 0);
    }

    @Test
    public void folderRenamesDeletesRecordsAndClearsTheUsersRecordings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = userDir();
        // The lastModified times 3,000,000 > 2,000,000 > 1,000,000 ms fix the order newest first:
        // pump-1, pump-2, then the case file.
        Tone.wav(new File(dir, "pump-1.wav"), 500, 44100, 2).setLastModified(3_000_000L);
        Tone.wav(new File(dir, "pump-2.wav"), 500, 44100, 1).setLastModified(2_000_000L);
        caseWav.setLastModified(1_000_000L);
        // Navigation through the route, so the folder is built from the intent that the route
        // started.
        ARouter.getInstance().build("/user/folder/FolderActPath").navigation(context);
        YtdFolderActivity folder = start(YtdFolderActivity.class, Backend.awaitStarted());
        Backend.await(() -> folder.folderAdapter.getItemCount() == 3);
        RecyclerView list = ((FolderBinding) folder.binding).savedVideoRecyclerView;
        BaseSavedVideoBinding first = DataBindingUtil.getBinding(row(list, 0));
        assertEquals("pump-1", first.mVideoName.getText().toString());
        assertEquals("00:00:02", first.mVideoDuration.getText().toString());
        assertEquals(View.VISIBLE, first.rightIcon.getVisibility());
        // Row 2 is the case file. Its right icon is hidden, while the user's own recording in row
        // 0 shows it.
        assertEquals(View.GONE, ((BaseSavedVideoBinding) DataBindingUtil.getBinding(row(list, 2))).rightIcon.getVisibility());

        // rename the newest, delete the other
        tap(row(list, 0).findViewById(R.id.iv_edit_video));
        folder.renameDialog.binding.nameInput.setText("motor-1");
        tap(folder.renameDialog.confirmButton);
        assertTrue(new File(dir, "motor-1.wav").isFile());
        assertEquals("motor-1", ((BaseSavedVideoBinding) DataBindingUtil.getBinding(row(list, 0))).mVideoName.getText().toString());
        // After the rename, row 1 is still pump-2, because the renamed file keeps its place at the
        // top.
        tap(row(list, 1).findViewById(R.id.iv_delete_video));
        tap(folder.confirmDialog.confirmButton);
        assertFalse(new File(dir, "pump-2.wav").exists());
        assertEquals(2, folder.folderAdapter.getItemCount());

        // record without analysis: the folder icon, then stop and name it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Recording needs both the RECORD_AUDIO grant and a source; the 1000 Hz tone is what gets
        // recorded.
        ShadowAudioRecord.setSource(Tone.microphone(1000, 44100));
        YTDToolbarRecordFolderView toolbar = ((FolderBinding) folder.binding).toolbarRecordFolderView;
        tap(toolbar.folderIcon);
        // The wait for scale >= 1 lets the toolbar's expanding animation finish before the menu's
        // visibility is checked.
        Backend.await(() -> ((YtdFolderViewModel) folder.viewModel).scale >= 1);
        assertEquals(View.VISIBLE, toolbar.menuLayout.getVisibility());
        tap(toolbar.stopIcon);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof SaveNameDialog && ShadowDialog.getLatestDialog().isShowing());
        SaveNameDialog save = (SaveNameDialog) ShadowDialog.getLatestDialog();
        assertTrue(save.binding.memoryView.getText().toString().startsWith("Size: "));
        save.binding.nameInput.setText("fan-3");
        tap(save.confirmButton);
        // Saving as fan-3 brings the list back to 3: motor-1, fan-3 and the case file.
        Backend.await(() -> folder.folderAdapter.getItemCount() == 3);
        assertEquals(context.getString(R.string.record_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "fan-3.wav").isFile());
        assertEquals(View.GONE, toolbar.menuLayout.getVisibility());

        // clear all: the user's recordings go, the case file stays
        tap(folder.titleOk);
        assertEquals(context.getString(R.string.folder_clear_dialog_message), folder.confirmDialog.message);
        tapAgain(folder.confirmDialog.confirmButton);
        assertEquals(1, folder.folderAdapter.getItemCount());
        assertFalse(dir.exists());
        assertTrue(caseWav.isFile());
    }

    @Test
    public void renameRefusesAnEmptyOrTakenName() throws Exception {
        File dir = userDir();
        caseWav.setLastModified(1_000_000L);
        Tone.wav(new File(dir, "a.wav"), 500, 44100, 1).setLastModified(3_000_000L);
        Tone.wav(new File(dir, "b.wav"), 500, 44100, 1).setLastModified(2_000_000L);
        YtdFolderActivity folder = start(YtdFolderActivity.class, new Intent());
        Backend.await(() -> folder.folderAdapter.getItemCount() == 3);
        RecyclerView list = ((FolderBinding) folder.binding).savedVideoRecyclerView;
        Context context = RuntimeEnvironment.getApplication();
        // Both the empty and the blank name give the "empty" message, so blank input counts as
        // empty. "b" belongs to the second file and gives the "exists" message. Each entry pairs
        // by index with messages[i].
        String[] names = {"", "  ", "b"};
        int[] messages = {R.string.folder_rename_name_empty, R.string.folder_rename_name_empty, R.string.folder_rename_name_exists};
        for (int i = 0; i < names.length; i++) {
            tapAgain(row(list, 0).findViewById(R.id.iv_edit_video));
            folder.renameDialog.binding.nameInput.setText(names[i]);
            tap(folder.renameDialog.confirmButton);
            assertEquals(context.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the three attempts changes a file, and "a" stays first in the repository.
        assertTrue(new File(dir, "a.wav").isFile());
        assertTrue(new File(dir, "b.wav").isFile());
        assertEquals("a", SavedVideoRepository.Holder.INSTANCE.savedVideoModels.get(0).getVideoName());
    }

    @Test
    public void searchFromTheFolderChoosesAHistoryTagOpensTheResultAndClearsTheHistory() throws Exception {
        File dir = userDir();
        Tone.wav(new File(dir, "pump-1.wav"), 500, 44100, 1);
        Tone.wav(new File(dir, "fan-2.wav"), 500, 44100, 1);
        // A history seeded directly in preferences: "fan" first, then "pump".
        YTDPrefUtil.setValue("SEARCH_VIDEO_HISTORY_KEY", "fan=&=pump");
        YtdFolderActivity folder = start(YtdFolderActivity.class, new Intent());
        Backend.await(() -> folder.folderAdapter.getItemCount() == 3);
        tap(((FolderBinding) folder.binding).tvFolderTitle);
        YtdSearchVideoActivity search = start(YtdSearchVideoActivity.class, Backend.awaitStarted());
        SearchVideoBinding b = (SearchVideoBinding) search.binding;
        assertEquals(2, search.historyAdapter.getItemCount());

        // Row 1 is "pump". Picking it fills the search box, runs the search with one hit (pump-1),
        // and moves "pump" to the front of the stored history.
        tap(row(b.rvSearchHistory, 1).findViewById(R.id.tv_history_name));
        assertEquals("pump", b.actionSearch.getText().toString());
        assertEquals(1, search.resultAdapter.getItemCount());
        assertEquals("pump=&=fan", YTDPrefUtil.getString("SEARCH_VIDEO_HISTORY_KEY"));

        // the result opens the analysis of that recording
        tap(row(b.rvSavedVideo, 0).findViewById(R.id.rl_main));
        Intent open = Backend.awaitStarted();
        assertEquals(YtdLocalAnalyzedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(dir, "pump-1.wav").getAbsolutePath(), open.getStringExtra("videoPath"));
        assertFalse(open.getBooleanExtra("isCaseFile", true));

        // clear the history, after a confirmation
        tap(b.actionSearchButton);
        tap(search.dialog.confirmButton);
        assertEquals(0, search.historyAdapter.getItemCount());
        assertTrue(YTDPrefUtil.getString("SEARCH_VIDEO_HISTORY_KEY") == null
                || YTDPrefUtil.getString("SEARCH_VIDEO_HISTORY_KEY").isEmpty());
    }

    @Test
    public void aRecordingOpenedFromTheFolderShowsItsToneTheCursorRowAndAsksForTheBenefit() throws Exception {
        File dir = userDir();
        // The user's recording is newer than the case file, whose time is set back, so pump-1 is
        // row 0.
        File wav = Tone.wav(new File(dir, "pump-1.wav"), 1500, 44100, 3);
        caseWav.setLastModified(1_000_000L);
        YtdFolderActivity folder = start(YtdFolderActivity.class, new Intent());
        Backend.await(() -> folder.folderAdapter.getItemCount() == 2);
        tap(row(((FolderBinding) folder.binding).savedVideoRecyclerView, 0).findViewById(R.id.rl_main));
        YtdLocalAnalyzedActivity activity = start(YtdLocalAnalyzedActivity.class, Backend.awaitStarted());
        LocalAnalyzeBindingBase b = (LocalAnalyzeBindingBase) activity.binding;
        assertEquals("pump-1", b.videoNameText.getText().toString());
        YtdLocalAnalyzedViewModel viewModel = (YtdLocalAnalyzedViewModel) activity.viewModel;

        tap(b.analyzeToolbar.analyzeIcon);
        // The test waits for the analysis to stop by itself at the end of the file and for at
        // least 5 frames; the last frame's loudest point must sit within one step of 1500 Hz.
        Backend.await(() -> SamplingManager.getInstance().getAnalyzerStatus() == 0 && viewModel.spectrumFrames.size() >= 5);
        List<YtdNoisePointModel> last = viewModel.spectrumFrames.get(viewModel.spectrumFrames.size() - 1);
        assertEquals(1500, loudest(last), viewModel.analyzerParams.hzFrequency);

        // the waterfall cursor puts its row on the spectrum page and its level in the level box
        ((WaterfallBinding2) activity.waterfallFragment.binding).mWaterfallView.setCursorTime(0);
        List<PointValue> shown = ((SpectrogramBinding2) activity.spectrogramFragment.binding).spectrogramView.getMaxPoints();
        assertEquals(1500, loudestPoint(shown), viewModel.analyzerParams.hzFrequency);
        assertFalse(b.volumeView.getText().toString().isEmpty());

        // diagnosis: the benefit check, then the motor form for this recording
        tap(b.analyzeButton);
        Intent form = Backend.awaitStarted();
        assertEquals(YtdInputMotorParameterActivity.class.getName(), form.getComponent().getClassName());
        // For a user recording, the diagnose button opens the motor form with paramDest 2 and
        // without the case-model flag.
        assertEquals(2, form.getIntExtra("paramDest", 0));
        assertFalse(form.getBooleanExtra("isCaseModel", false));
    }

    @Test
    public void aCaseRecordingIsDiagnosedWithItsOwnMotorWithoutUsingAnAnalysis() {
        // Logging in returns the member handle, which is used later to read the remaining
        // analyses.
        Backend.Member member = Backend.Member.login(server);
        Intent intent = new Intent().putExtra("videoPath", caseWav.getAbsolutePath()).putExtra("isCaseFile", true);
        YtdLocalAnalyzedActivity activity = start(YtdLocalAnalyzedActivity.class, intent);
        LocalAnalyzeBindingBase b = (LocalAnalyzeBindingBase) activity.binding;
        YtdLocalAnalyzedViewModel viewModel = (YtdLocalAnalyzedViewModel) activity.viewModel;
        tap(b.analyzeButton);
        Intent formIntent = Backend.awaitStarted();
        assertTrue(formIntent.getBooleanExtra("isCaseModel", false));
        YtdInputMotorParameterActivity form = start(YtdInputMotorParameterActivity.class, formIntent);
        MotorParameterBinding3 fb = (MotorParameterBinding3) form.binding;
        // The form comes pre-filled with the case file's own motor name, and its pole count is
        // locked.
        assertEquals("case_induction_4p_4kw", fb.selectInput.inputEdit.getText().toString());
        assertFalse(fb.poleNumInput.getEtValue().isEnabled());
        tap(fb.actionLayout);
        // The action opens a confirmation in the loading dialog. Confirming it sends the analysis
        // screen into diagnosis.
        Backend.await(() -> form.loadingDialog != null && form.loadingDialog.isShowing());
        tap(form.loadingDialog.confirmButton);

        // the screen turns to diagnosis and analyses the file again, naming noise sources
        Backend.await(() -> Boolean.TRUE.equals(viewModel.isLoading.get()));
        assertEquals("case_induction_4p_4kw", viewModel.selectedMotor.getModelNumber());
        Backend.await(() -> SamplingManager.getInstance().getAnalyzerStatus() == 0 && viewModel.spectrumFrames.size() >= 5);
        boolean named = false;
        for (YtdNoisePointModel point : viewModel.spectrumFrames.get(viewModel.spectrumFrames.size() - 1)) {
            // At least one point of the last frame must carry a noise model, which shows that
            // diagnosis names sources.
            named |= point.haveNoiseModel();
        }
        assertTrue(named);
        // The last test uses up the allowance with three deductions, so 3.0 here means diagnosing
        // the case file took none.
        assertEquals(3.0, remainingAnalyses(member), 0);

        // leaving diagnosis asks first (nothing was used for a case file), then analyses without a motor
        tap(b.auscultationToolbar.closeLayout);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.diagnose_exit_diagnose_confirm_no_deduct),
                activity.exitDialog.message);
        // Confirming the exit ends loading and clears the analyzer's motor, so later analysis runs
        // without a motor.
        tap(activity.exitDialog.confirmButton);
        assertFalse(viewModel.isLoading.get());
        assertNull(NoiseAnalyzer.InstanceHolder.INSTANCE.motorParameter);
    }

    @Test
    public void fullScreenTakesTheRecordingsAnalysisOverAndHandsItBack() {
        // the folder's routes are for members
        Backend.Member.login(server);
        Intent intent = new Intent().putExtra("videoPath", caseWav.getAbsolutePath()).putExtra("isCaseFile", true);
        // Built by hand instead of through start(), so the test can pause, stop and later resume
        // this screen with its own controller.
        ActivityController<YtdLocalAnalyzedActivity> local = Robolectric.buildActivity(YtdLocalAnalyzedActivity.class, intent).setup();
        started.add(local);
        YtdLocalAnalyzedActivity activity = local.get();
        LocalAnalyzeBindingBase b = (LocalAnalyzeBindingBase) activity.binding;
        YtdLocalAnalyzedViewModel viewModel = (YtdLocalAnalyzedViewModel) activity.viewModel;
        tap(b.analyzeToolbar.analyzeIcon);
        Backend.await(() -> SamplingManager.getInstance().getAnalyzerStatus() == 0 && viewModel.spectrumFrames.size() >= 5);

        tap(b.analyzeToolbar.fullScreenIcon);
        Intent fullIntent = Backend.awaitStarted();
        assertEquals(YtdFullLocalAnalyzeActivity.class.getName(), fullIntent.getComponent().getClassName());
        // the analysis screen goes to the background as the full screen comes up
        local.pause().stop();
        YtdFullLocalAnalyzeActivity full = start(YtdFullLocalAnalyzeActivity.class, fullIntent);
        AbstractFullLocalAnalyzeBinding fb = (AbstractFullLocalAnalyzeBinding) full.binding;
        YtdFullLocalAnalyzeViewModel fullViewModel = (YtdFullLocalAnalyzeViewModel) full.viewModel;
        assertEquals("case_induction_4p_4kw", fb.videoNameText.getText().toString());
        // assertSame: the full screen works on the very list object that the analysis screen
        // filled, not on a copy.
        assertSame(viewModel.spectrumFrames, fullViewModel.spectrumFrames);
        assertEquals(0, fullViewModel.selectedIndex);

        // the file is analysed again in full screen
        int frames = viewModel.spectrumFrames.size();
        List<YtdNoisePointModel> firstFrame = fullViewModel.spectrumFrames.get(0);
        tap(fb.ivClose);
        // Closing restarts the analysis in full screen. The wait ends when the analysis has
        // stopped, the selection is back at 0 and the list is as long as before.
        Backend.await(() -> SamplingManager.getInstance().getAnalyzerStatus() == 0 && fullViewModel.selectedIndex == 0
                && fullViewModel.spectrumFrames.size() == frames);
        assertNotSame(firstFrame, fullViewModel.spectrumFrames.get(0));
        assertEquals(2000, loudest(fullViewModel.spectrumFrames.get(frames - 1)), fullViewModel.analyzerParams.hzFrequency);

        // on its spectrum tab, back hands the tab to the analysis screen
        fb.tabLayout.selectTab(fb.tabLayout.getTabAt(1));
        full.onBackPressed();
        Backend.await(full::isFinishing);
        local.start().resume();
        assertEquals(1, b.analyzeToolbar.getSelectedTabPosition());
        assertEquals(0, viewModel.selectedIndex);
    }

    @Test
    public void aRecordingInTheFolderPausesResumesAndIsOnlyDroppedAfterAConfirmation() throws Exception {
        File dir = userDir();
        Tone.wav(new File(dir, "a.wav"), 500, 44100, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(Tone.microphone(1000, 44100));
        YtdFolderActivity folder = start(YtdFolderActivity.class, new Intent());
        Backend.await(() -> folder.folderAdapter.getItemCount() == 2);
        YTDToolbarRecordFolderView toolbar = ((FolderBinding) folder.binding).toolbarRecordFolderView;
        SamplingManager manager = SamplingManager.getInstance();
        tap(toolbar.folderIcon);
        // Record status 1 means recording, 2 means paused and 0 means stopped, as the assertions
        // below show. The scale check waits for the toolbar to open.
        Backend.await(() -> manager.getRecordStatus() == 1 && ((YtdFolderViewModel) folder.viewModel).scale > 0.5);

        // pause and resume
        tap(toolbar.startIcon);
        assertEquals(2, manager.getRecordStatus());
        assertEquals(2, toolbar.recordStatus);
        // A second tap on the same icon resumes the recording.
        tapAgain(toolbar.startIcon);
        assertEquals(1, manager.getRecordStatus());

        // opening a recording while recording asks first; cancelled, nothing happens
        tap(row(((FolderBinding) folder.binding).savedVideoRecyclerView, 0).findViewById(R.id.rl_main));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.record_will_cancel), folder.recordCancelDialog.message);
        tap(folder.recordCancelDialog.cancelButton);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, manager.getRecordStatus());

        // the close icon drops the recording after its own confirmation: no file is saved
        tap(toolbar.closeIcon);
        assertEquals(context.getString(R.string.folder_record_close_hint), folder.recordCancelDialog.title);
        // Confirming the close drops the recording. Only a.wav remains in the folder, so nothing
        // was saved.
        tapAgain(folder.recordCancelDialog.confirmButton);
        assertEquals(0, manager.getRecordStatus());
        assertEquals(View.GONE, toolbar.menuLayout.getVisibility());
        assertEquals(1, dir.list().length);
    }

    @Test
    public void withoutAnalysesLeftDiagnosingARecordingLeadsToTheMemberCentre() throws Exception {
        Backend.Member member = Backend.Member.login(server);
        // Three deductions of 1 each use up the member's allowance for this benefit code.
        for (int i = 0; i < 3; i++) {
            member.call("member/deductUserBenefit", Backend.map("benefitCode", "noice_analyzer", "costValue", 1));
        }
        String userNo = YTDAccountManager.getInstance().getAccountModel().getUserNo();
        // The file is created in the user's own record folder and opened without the case flag, so
        // it counts as the user's recording.
        File wav = Tone.wav(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("record"), userNo + "/a.wav"), 500, 44100, 1);
        YtdLocalAnalyzedActivity activity = start(YtdLocalAnalyzedActivity.class, new Intent().putExtra("videoPath", wav.getAbsolutePath()));
        tap(((LocalAnalyzeBindingBase) activity.binding).analyzeButton);
        Backend.await(() -> activity.exitDialog != null && activity.exitDialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.diagnose_no_benefit_confirm), activity.exitDialog.message);
        // Confirming the no-allowance dialog opens the member centre, and the screen does not go
        // into loading.
        tap(activity.exitDialog.confirmButton);
        Intent centre = Backend.awaitStarted();
        assertEquals("com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity", centre.getComponent().getClassName());
        assertFalse(Boolean.TRUE.equals(((YtdLocalAnalyzedViewModel) activity.viewModel).isLoading.get()));
    }

    // ---- helpers ----

    private static double loudest(List<YtdNoisePointModel> frame) {
        // The frame's points are collected so the same search serves both noise models and plain
        // points.
        List<PointValue> points = new ArrayList<>();
        for (YtdNoisePointModel model : frame) {
            points.add(model.getPoint());
        }
        return loudestPoint(points);
    }

    /**
     * Returns the x (frequency) of the point with the highest y; with the strict comparison the
     * first of equal maxima wins. An empty list fails at get(0).
     */
    private static double loudestPoint(List<PointValue> points) {
        PointValue best = points.get(0);
        for (PointValue point : points) {
            if (point.getY() > best.getY()) {
                best = point;
            }
        }
        return best.getX();
    }

    private static double remainingAnalyses(Backend.Member member) {
        // The result is nested: checkResult, then the benefit code, then remainNum, which is read
        // as a Double.
        Map<String, Object> check = member.call("member/checkUserBenefitDetail",
                Backend.map("benefitList", List.of(Backend.map("benefitCode", "noice_analyzer"))));
        return (Double) ((Map<?, ?>) ((Map<?, ?>) check.get("checkResult")).get("noice_analyzer")).get("remainNum");
    }

    /** Signs the demo member in; its recordings folder. */
    private File userDir() {
        // Logging in first sets the account whose user number names the folder.
        Backend.Member.login(server);
        String userNo = YTDAccountManager.getInstance().getAccountModel().getUserNo();
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("record"), userNo);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume. The controller is kept so that tearDown destroys
        // the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }
}
