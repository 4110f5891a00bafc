/*
 * Builds both recording lists off the main thread, then swaps them into the shared ArrayLists on
 * the UI thread, so adapters only ever see a complete list. The background step scans two folders
 * with addWavFiles, sorts both results by ValueExtractor(1) reversed and returns them as an array.
 * The continuation then clears and refills the fields. One instance is shared through Holder.
 */
package repository;

import android.content.Context;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.diagnose.ValueExtractor;
import bolts.Task;

/**
 * The saved recordings: the signed-in user's WAV files in {@code <external files>/record/<userNo>}
 * and the read-only case recordings in {@code <external files>/case}, newest first. The lists are
 * filled in place, so an adapter holding savedVideoModels sees every reload.
 */
public final class SavedVideoRepository {

    /** Every recording on show (case files included). */
    public final ArrayList<YtdSavedVideoModel> savedVideoModels = new ArrayList<>();
    /** The user's own recordings: the ones that rename, delete and clear-all act on. */
    public final ArrayList<YtdSavedVideoModel> selectedVideoModels = new ArrayList<>();

    /**
     * Scans the folders in the background and replaces the lists on the UI thread; the task's
     * result is true once they are replaced.
     */
    public Task<Boolean> loadSavedVideos() {
        // Captured before the work moves to the background; only the application context is needed
        // to resolve the folder paths.
        final Context context = ContextUtil.getContext();
        return Task.callInBackground(() -> {
            ArrayList<YtdSavedVideoModel> own = new ArrayList<>();
            YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
            // Without a signed-in account only the case recordings are listed, and the own list
            // stays empty.
            if (accountModel != null) {
                File userDir = new File(context.getExternalFilesDir("record"), accountModel.getUserNo());
                addWavFiles(userDir, false, own);
            }
            // The combined list starts as a copy of own, so the user's files come before the case
            // files until the sort.
            ArrayList<YtdSavedVideoModel> all = new ArrayList<>(own);
            addWavFiles(context.getExternalFilesDir("case"), true, all);
            // ValueExtractor(1) supplies the sort key, and reversed makes the order descending, so
            // the largest key comes first.
            Comparator<YtdSavedVideoModel> newestFirst = Comparator.comparing(new ValueExtractor(1)).reversed();
            Collections.sort(all, newestFirst);
            Collections.sort(own, newestFirst);
            // Returned as a raw array: index 0 holds every recording and index 1 the user's own,
            // and the UI step reads them by these positions.
            return new List[]{all, own};
        }).onSuccess(task -> {
            List[] lists = task.getResult();
            // The lists are cleared and refilled rather than replaced, because the fields are
            // final and adapters keep references to these same objects.
            savedVideoModels.clear();
            savedVideoModels.addAll(lists[0]);
            selectedVideoModels.clear();
            selectedVideoModels.addAll(lists[1]);
            return Boolean.TRUE;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private static void addWavFiles(File dir, boolean caseFile, List<YtdSavedVideoModel> out) {
        // listFiles returns null for a missing folder or an I/O error; that case, like a null dir,
        // adds nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The extension match ignores case, so a.WAV counts; folders and other files are
            // skipped.
            if (file.isFile() && file.getName().toLowerCase().endsWith(".wav")) {
                YtdSavedVideoModel model = new YtdSavedVideoModel();
                model.setVideoName(YTDStringUtils.getFileNameNoExtension(file.getAbsolutePath()));
                model.setPath(file.getAbsolutePath());
                // The file's modification time becomes the saved date, and caseFile marks the
                // entries from the case folder.
                model.setSavedDate(file.lastModified());
                model.setCaseFile(caseFile);
                out.add(model);
            }
        }
    }

    public static final class Holder {
        public static final SavedVideoRepository INSTANCE = new SavedVideoRepository();
    }
}
