package com.tellabex.emdoctor.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.Tone;
import com.tellabex.emdoctor.view.YTDToolbarRecordFolderView;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.BaseSavedVideoBinding;
import app.databinding.FolderBinding;
import app.databinding.LocalAnalyzeBindingBase;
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
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        caseWav = Tone.wav(new File(context.getExternalFilesDir("case"), "case_induction_4p_4kw.wav"), 2000, 44100, 3);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        SamplingManager.getInstance().stopSampling();
        ShadowAudioRecord.clearSource();
        YTDAccountManager.getInstance().logout();
        server.stop();
    }

    @Test
    public void folderListsTheRecordingWithNameAndDuration() {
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
        for (String text : new String[]{"a", "b", "c", "d", "e", "PUMP"}) {
            binding.actionSearch.setText(text);
            binding.actionSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals(2, viewModel.videoList.size());
        assertEquals(2, activity.resultAdapter.getItemCount());
        assertEquals(5, viewModel.getSearchHistory().size());
        assertEquals("PUMP", viewModel.getSearchHistory().get(0));
        assertTrue(YTDPrefUtil.getString("SEARCH_VIDEO_HISTORY_KEY").startsWith("PUMP=&=e"));
    }

    @Test
    public void savedRecordingIsAnalysedThroughTheSameChain() {
        Intent intent = new Intent().putExtra("videoPath", caseWav.getAbsolutePath()).putExtra("isCaseFile", true);
        YtdLocalAnalyzedActivity activity = start(YtdLocalAnalyzedActivity.class, intent);
        assertEquals("case_induction_4p_4kw", ((LocalAnalyzeBindingBase) activity.binding).videoNameText.getText().toString());
        ((LocalAnalyzeBindingBase) activity.binding).analyzeToolbar.analyzeIcon.performClick();
        YtdLocalAnalyzedViewModel viewModel = (YtdLocalAnalyzedViewModel) activity.viewModel;
        Backend.await(() -> viewModel.spectrumFrames.size() >= 5);
        List<YtdNoisePointModel> frame = viewModel.spectrumFrames.get(2);
        PointValue best = frame.get(0).getPoint();
        for (YtdNoisePointModel model : frame) {
            if (model.getPoint().getY() > best.getY()) {
                best = model.getPoint();
            }
        }
        assertEquals(2000, best.getX(), viewModel.analyzerParams.hzFrequency);
        // the file ends: analysis stops by itself
        Backend.await(() -> SamplingManager.getInstance().getAnalyzerStatus() == 0);
    }

    @Test
    public void folderRenamesDeletesRecordsAndClearsTheUsersRecordings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = userDir();
        Tone.wav(new File(dir, "pump-1.wav"), 500, 44100, 2).setLastModified(3_000_000L);
        Tone.wav(new File(dir, "pump-2.wav"), 500, 44100, 1).setLastModified(2_000_000L);
        caseWav.setLastModified(1_000_000L);
        ARouter.getInstance().build("/user/folder/FolderActPath").navigation(context);
        YtdFolderActivity folder = start(YtdFolderActivity.class, Backend.awaitStarted());
        Backend.await(() -> folder.folderAdapter.getItemCount() == 3);
        RecyclerView list = ((FolderBinding) folder.binding).savedVideoRecyclerView;
        BaseSavedVideoBinding first = DataBindingUtil.getBinding(row(list, 0));
        assertEquals("pump-1", first.mVideoName.getText().toString());
        assertEquals("00:00:02", first.mVideoDuration.getText().toString());
        assertEquals(View.VISIBLE, first.rightIcon.getVisibility());
        assertEquals(View.GONE, ((BaseSavedVideoBinding) DataBindingUtil.getBinding(row(list, 2))).rightIcon.getVisibility());

        // rename the newest, delete the other
        tap(row(list, 0).findViewById(R.id.iv_edit_video));
        folder.renameDialog.binding.nameInput.setText("motor-1");
        tap(folder.renameDialog.confirmButton);
        assertTrue(new File(dir, "motor-1.wav").isFile());
        assertEquals("motor-1", ((BaseSavedVideoBinding) DataBindingUtil.getBinding(row(list, 0))).mVideoName.getText().toString());
        tap(row(list, 1).findViewById(R.id.iv_delete_video));
        tap(folder.confirmDialog.confirmButton);
        assertFalse(new File(dir, "pump-2.wav").exists());
        assertEquals(2, folder.folderAdapter.getItemCount());

        // record without analysis: the folder icon, then stop and name it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(Tone.microphone(1000, 44100));
        YTDToolbarRecordFolderView toolbar = ((FolderBinding) folder.binding).toolbarRecordFolderView;
        tap(toolbar.folderIcon);
        Backend.await(() -> ((YtdFolderViewModel) folder.viewModel).scale >= 1);
        assertEquals(View.VISIBLE, toolbar.menuLayout.getVisibility());
        tap(toolbar.stopIcon);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof SaveNameDialog && ShadowDialog.getLatestDialog().isShowing());
        SaveNameDialog save = (SaveNameDialog) ShadowDialog.getLatestDialog();
        assertTrue(save.binding.memoryView.getText().toString().startsWith("Size: "));
        save.binding.nameInput.setText("fan-3");
        tap(save.confirmButton);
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
        String[] names = {"", "  ", "b"};
        int[] messages = {R.string.folder_rename_name_empty, R.string.folder_rename_name_empty, R.string.folder_rename_name_exists};
        for (int i = 0; i < names.length; i++) {
            tapAgain(row(list, 0).findViewById(R.id.iv_edit_video));
            folder.renameDialog.binding.nameInput.setText(names[i]);
            tap(folder.renameDialog.confirmButton);
            assertEquals(context.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(new File(dir, "a.wav").isFile());
        assertTrue(new File(dir, "b.wav").isFile());
        assertEquals("a", SavedVideoRepository.Holder.INSTANCE.savedVideoModels.get(0).getVideoName());
    }

    // ---- helpers ----

    /** Signs the demo member in; its recordings folder. */
    private File userDir() {
        Backend.Member.login(server);
        String userNo = YTDAccountManager.getInstance().getAccountModel().getUserNo();
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("record"), userNo);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A second tap on a button that ignores taps within 800 ms of wall-clock time of the last one. */
    private static void tapAgain(View view) {
        try {
            Thread.sleep(810);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(view);
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }
}
