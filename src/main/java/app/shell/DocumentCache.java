/*
 * Creates a document folder under both the internal and the external cache directory and holds an
 * in-memory map of cached values, which TaskAction clears after notifying a listener.
 */
package app.shell;

import android.content.Context;

import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDParseUtil;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class DocumentCache {
    public static volatile DocumentCache instance;

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public final String cacheDir;

    public DocumentCache() {
        final Context context = ContextUtil.getContext();
        cacheDir = context.getCacheDir().getPath() + File.separator + "YTDDocumentFile";
        File dir = new File(cacheDir);
        if (!dir.exists()) dir.mkdir();
        String cacheExternalDir = context.getExternalCacheDir().getPath() + File.separator + "YTDDocumentFile";
        dir = new File(cacheExternalDir);
        if (!dir.exists()) dir.mkdir();
    }
    public interface CacheListener {
        void onDownloadFinished();
    }
    public void parseCachedValues() {
        ConcurrentHashMap map = cache;
        if (map.isEmpty()) return;
        for (Object k : map.keySet()) {
            // Values must be strings, or the cast throws ClassCastException; null values are
            // skipped before parsing.
            String s = (String) map.get(k);
            if (null != s) {
                YTDParseUtil.parseFloat(s);
            }
        }
        cache.size();
    }
}
