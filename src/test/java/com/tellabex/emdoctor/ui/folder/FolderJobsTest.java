package com.tellabex.emdoctor.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSON;
import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.Tone;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.LocalAnalyzeBindingBase;
import app.databinding.SearchVideoBinding;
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

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        caseWav = Tone.wav(new File(context.getExternalFilesDir("case"), "case_induction_4p_4kw.wav"), 2000, 44100, 3);
    }

    @After
    public void tearDown() {
        SamplingManager.getInstance().stopSampling();
        server.stop();
    }

    @Test
    public void folderListsTheRecordingWithNameAndDuration() {
        YtdFolderActivity activity = Robolectric.buildActivity(YtdFolderActivity.class, new Intent()).setup().get();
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
        YtdSearchVideoActivity activity = Robolectric.buildActivity(YtdSearchVideoActivity.class, intent).setup().get();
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
        YtdLocalAnalyzedActivity activity = Robolectric.buildActivity(YtdLocalAnalyzedActivity.class, intent).setup().get();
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
}
