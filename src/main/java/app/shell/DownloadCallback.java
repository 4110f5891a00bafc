/*
 * OkHttp callback that streams a download to disk and settles a task with whether it worked. Every
 * failure path deletes the temporary file. trySetResult is used, so the task is settled only once
 * even if it was already completed.
 */
package app.shell;

import com.tellabex.tools.log.YTDLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import bolts.TaskCompletionSource;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download of a cached document (the splash advert's file): the body is written to the "_0"
 * temporary file, which is renamed to the final file once complete, so a half-written file is
 * never taken for the advert. The task gets true when the final file is in place, false otherwise;
 * the document's URL is marked "1" in the cache map on success.
 */
public final class DownloadCallback implements Callback {

    public final DocumentCache documentCache;
    public final File tempFile;
    public final TaskCompletionSource taskHolder;
    public final long startTime;
    public final String url;
    public final File targetFile;

    public DownloadCallback(DocumentCache documentCache, File tempFile, TaskCompletionSource taskHolder, long startTime,
                            String url, File targetFile) {
        this.documentCache = documentCache;
        this.tempFile = tempFile;
        this.taskHolder = taskHolder;
        this.startTime = startTime;
        this.url = url;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        YTDLog.log(e);
        tempFile.delete();
        taskHolder.trySetResult(Boolean.FALSE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean saved = false;
        try (ResponseBody body = response.body()) {
            // A failed status or a missing body skips writing and leaves saved false.
            if (response.isSuccessful() && body != null) {
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tempFile)) {
                    // Copies in 8 KB chunks, so a large file is never held whole in memory.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // The rename runs only after the inner try has closed both streams, so the moved
                // file is complete. A false return from renameTo counts as failure.
                saved = tempFile.renameTo(targetFile);
            }
        } catch (IOException e) {
            YTDLog.log(e);
        }
        if (saved) {
            // Only a file that is in place gets marked, so the cache map never records a
            // half-written download.
            documentCache.cache.put(url, "1");
            YTDLog.i("DocumentCache", "download " + url + " in " + (System.currentTimeMillis() - startTime) + " ms");
        } else {
            tempFile.delete();
        }
        taskHolder.trySetResult(saved);
    }
}
