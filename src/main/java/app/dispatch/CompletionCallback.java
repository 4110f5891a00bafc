/*
 * Listener handed to the DocumentCache continuation for an advert file; onDownloadFinished logs,
 * under the queryAppAdByAdType tag, the milliseconds since the owning AdvertCallback's startTime
 * and the target path.
 */
package app.dispatch;

import com.tellabex.tools.log.YTDLog;

import app.shell.DocumentCache;

public final class CompletionCallback implements DocumentCache.CacheListener {

    public final String path;
    public final AdvertCallback owner;

    public CompletionCallback(AdvertCallback advertCallback, String path) {
        this.owner = advertCallback;
        this.path = path;
    }

    @Override
    public final void onDownloadFinished() {
        // With a startTime of 1000 and a current time of 3500, the logged duration is 2500.
        YTDLog.i("queryAppAdByAdType", "下载广告:" + (System.currentTimeMillis() - owner.startTime) + ",path:" + this.path);
    }
}
