/*
 * Handles the reply to an advert query: when the call succeeded and the entity's appAdvertiseInfo
 * differs from what preferences hold, it stores the new info, clears the played flag and fetches
 * the file at dataUrl into the app cache through the shared DocumentCache. A file already at the
 * target path skips the fetch; otherwise OkHttp writes through DownloadCallback into a temporary
 * file. The caller's TaskCompletionSource is completed with the success flag without waiting for
 * the download. CompletionCallback, handed to the continuation with the cache, carries startTime
 * and the target path for logging.
 */
package app.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.paypal.checkout.paymentbutton.a_2;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.shell.DocumentCache;
import app.shell.DownloadCallback;
import app.shell.TaskAction;
import bolts.Task;
import okhttp3.internal.connection.RealCall;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bolts.TaskCompletionSource;

public final class AdvertCallback extends androidx.biometric.m_2 {

    /**
     * Milliseconds value given by the caller; CompletionCallback subtracts it from the current
     * time to report how long the advert download took.
     */
    public final long startTime;
    public final Context context;
    /**
     * Completed exactly once per call to a, either on the empty-dataUrl early return or at the end
     * of the method; bolts throws if setResult is called on a source that is already complete.
     */
    public final TaskCompletionSource callback;

    public AdvertCallback(Context context, long j, TaskCompletionSource TaskHolder) {
        super(2);
        this.context = context;
        this.startTime = j;
        this.callback = TaskHolder;
    }

    /**
     * z is the reply's success flag and map its decoded body; nothing is read from map when z is
     * false, and the flag is passed on unchanged.
     */
    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            String absolutePath;
            Map map2 = (Map) map.get("entity");
            // Goes on only when an entity exists and has the appAdvertiseInfo key; a missing
            // entity or key leaves the stored advert preferences untouched.
            if (!(map2 == null || !map2.containsKey("appAdvertiseInfo"))) {
                Map map3 = (Map) map2.get("appAdvertiseInfo");
                if (map3 != null) {
                    String advertInfo = String.valueOf(map2.get("appAdvertiseInfo"));
                    // Only a change in the stringified info triggers a refresh; an identical reply
                    // skips the download, so the played flag survives repeated queries for the
                    // same advert.
                    if (!advertInfo.equals(YTDPrefUtil.getString("KEY_ADVERT_DATA"))) {
                        YTDPrefUtil.setValue("KEY_ADVERT_DATA", advertInfo);
                        YTDPrefUtil.removeValue("KEY_ADVERT_HAS_PLAY");
                        // A missing dataUrl becomes "", and an empty URL ends the call at once,
                        // after the new info and the cleared flag have been saved.
                        String dataUrl = map3.get("dataUrl") == null ? "" : String.valueOf(map3.get("dataUrl"));
                        if (TextUtils.isEmpty(dataUrl)) {
                            // Returns straight after completing so that the final setResult at the
                            // end of the method is not reached a second time.
                            this.callback.setResult(z);
                            return;
                        }
                        // The file name is built from the URL's last path component without its
                        // extension, then an underscore, the md5 helper's output for the whole URL
                        // and the URL's extension, so two URLs with the same file name still get
                        // distinct cache files.
                        String lastPathComponent = YTDStringUtils.lastPathComponent(dataUrl);
                        lastPathComponent = YTDStringUtils.stringByDeletingPathExtension(lastPathComponent);
                        StringBuilder builder = new StringBuilder();
                        builder.append(this.context.getCacheDir().getPath());
                        String str = File.separator;
                        a_2.n(builder, str, "YTDDocumentFile", str, lastPathComponent);
                        builder.append("_");
                        builder.append(YTDStringUtils.md5(dataUrl));
                        builder.append(".");
                        builder.append(YTDStringUtils.pathExtension(dataUrl));
                        absolutePath = builder.toString();
                        // Lazily creates the shared DocumentCache with double-checked locking on
                        // the class; the inner check stops two threads that both saw null from
                        // creating two instances.
                        if (DocumentCache.instance == null) {
                            synchronized (DocumentCache.class) {
                                if (DocumentCache.instance == null) {
                                    DocumentCache.instance = new DocumentCache();
                                }
                            }
                        }
                        DocumentCache documentCache = DocumentCache.instance;
                        CompletionCallback completionCallback = new CompletionCallback(this, absolutePath);
                        if (TextUtils.isEmpty(dataUrl)) {
                            completionCallback.onDownloadFinished();
                        }
                        TaskCompletionSource taskHolder = new TaskCompletionSource();
                        ConcurrentHashMap concurrentHashMap = documentCache.cache;
                        Task scheduler;
                        // A file already at the final path counts as downloaded: the cache values
                        // are parsed, the URL is marked "1" and the task completes with true
                        // without any network call.
                        if (new File(absolutePath).exists()) {
                            documentCache.parseCachedValues();
                            concurrentHashMap.put(dataUrl, "1");
                            taskHolder.setResult(Boolean.TRUE);
                            scheduler = (Task) taskHolder.getTask();
                        } else {
                            // Otherwise the data is fetched into a separate file derived from the
                            // final path with "_0"; any stale copy is deleted first, and a failure
                            // to create it is only printed and does not stop the download.
                            File file = new File(a_2.h(absolutePath, "_0"));
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url(dataUrl);
                            Request request = requestBuilder.build();
                            // A new OkHttpClient is built for each download; the request runs
                            // asynchronously, and DownloadCallback receives the cache, the
                            // temporary file, the task source to complete, the start time, the URL
                            // and the final file.
                            Call call = new OkHttpClient().newCall(request);
                            DownloadCallback downloadCallback = new DownloadCallback(documentCache, file, taskHolder, currentTimeMillis, dataUrl, new File(absolutePath));
                            ((RealCall) call).enqueue(downloadCallback);
                            scheduler = (Task) taskHolder.getTask();
                        }
                        concurrentHashMap.put(dataUrl, "0");
                        // The continuation runs on the UI thread once the task completes, whether
                        // from the cache hit above or from DownloadCallback.
                        scheduler.continueWith(new TaskAction(0, documentCache, completionCallback), Task.UI_THREAD_EXECUTOR);
                    }
                } else {
                    // The key is present but its value is null, so both the stored advert data and
                    // the played flag are cleared.
                    YTDPrefUtil.removeValue("KEY_ADVERT_DATA");
                    YTDPrefUtil.removeValue("KEY_ADVERT_HAS_PLAY");
                }
            }
        }
        // Also reached for a failed reply, so the caller's task is never left pending; it
        // completes without waiting for any download started above.
        this.callback.setResult(z);
    }
}
