/*
 * Downloads an update APK through the system DownloadManager and installs it, shared as one
 * instance through Holder. The update dialog fills fileName, type and handler, enqueues the
 * request, stores downloadId and registers DownloadObserver on the downloads provider. Each change
 * notification re-queries that one download: progress is posted to the main-thread handler,
 * failure removes the download, and success builds filePath and calls installApk. installApk needs
 * the unknown-sources permission and an archive whose package name and signatures match the
 * installed app before it hands a FileProvider URI to the package installer.
 */
package com.tellabex.emdoctor.common.upload;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.emoji2.text.l_2;

import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.log.YTDLog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import app.shell.ActivityStack;
import task.DownloadProgressTask;

public final class ApkDownloader {

    /**
     * INSTANCE is built when Holder is first accessed, and class initialisation guarantees it is
     * built once.
     */
    public static final class Holder {
        public static final ApkDownloader INSTANCE = new ApkDownloader();
    }

    /**
     * Set only on a successful download, as the external Downloads directory plus fileName;
     * installApk reads it.
     */
    public String filePath;
    public DownloadObserver observer;
    public YTDCheckUpdateDlg dialog;
    public String fileName;

    /**
     * Id returned by DownloadManager.enqueue; the observer's query is filtered on it, so it must
     * be set before notifications arrive.
     */
    public long downloadId = 0;
    /**
     * -1 untouched, 0 set by the dialog when a download is queued, 1 once success or failure has
     * been handled; the observer checks for 1 so each outcome is handled once even though
     * notifications keep coming.
     */
    public int status = -1; //默认状态
    public DownloadManager downloadManager;
    public final Uri downloadsUri = Uri.parse("content://downloads/");
    public Handler handler;
    public int type;

    /**
     * Registered with a null Handler, so onChange runs on whichever thread delivers the
     * notification; anything for the UI goes through handler, which the dialog binds to the main
     * looper.
     */
    public final class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                // An empty cursor, for example after the download was removed, leaves everything
                // unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    // 下载状态
                    int statusInt = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                    int prefixIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
                    int totalIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int currentIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    String filename = cursor.getString(prefixIdx);
                    int totalSize = cursor.getInt(totalIdx);
                    int currentSize = cursor.getInt(currentIdx);
                    YTDLog.v("YTDApkDownloadManager", filename + "Downloaded " + currentSize + " / " + totalSize);
                    switch (statusInt) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            if (status != 1) {
                                status = 1; // 下载完毕
                                YTDLog.v("YTDApkDownloadManager", "下载完成");
                                // If external storage is unavailable the method returns without
                                // installing, and since status is already 1 later notifications
                                // will not retry.
                                File external = ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                if (external == null || !external.exists()) {
                                    return;
                                }
                                // For example, a Downloads directory /x/Download and fileName
                                // a.b.apk give /x/Download/a.b.apk, the same place the request was
                                // told to write.
                                filePath = external.getPath() + File.separator + fileName;
                                // 下载完成打开安装文件
                                installApk();
                                if (handler != null) {
                                    handler.post(new l_2(9, ApkDownloader.this));
                                }
                            }
                            break;
                        case DownloadManager.STATUS_RUNNING:  //正在下载
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                            // Progress is forwarded only while no outcome has been recorded, e.g.
                            // 1048576 of 4194304 bytes is posted as those two numbers.
                            if (status != 1) {
                                if (handler != null) {
                                    handler.post(new DownloadProgressTask(ApkDownloader.this, totalSize, currentSize));
                                }
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            if (status != 1) {
                                status = 1;
                                YTDLog.v("YTDApkDownloadManager", "STATUS_FAILED");
                                // Removing the download also deletes any partial file, so a new
                                // attempt must enqueue again.
                                downloadManager.remove(downloadId);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } finally {
                // Runs on every path, including the early return when the Downloads directory is
                // missing.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public void installApk() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        Uri uri = null;
        // Without the unknown-sources permission it opens this app's settings page with request
        // code 777 and returns; nothing here retries, so installApk has to be called again after
        // the user grants it.
        if (!activity.getPackageManager().canRequestPackageInstalls()) {
            uri = Uri.parse("package:" + activity.getPackageName());
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 777);
            return;
        }
        File file = new File(filePath);
        // 执行意图进行安装
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            YTDLog.i("YTDApkDownloadManager", "fileName:" + filePath);
            File apkFile = new File(filePath);
            if (!isSignedAsInstalledApp(activity, apkFile)) {
                YTDLog.i("YTDApkDownloadManager", "package or signature does not match installed app");
                return;
            }
            // The authority string must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws.
            Uri apkUri = apkFile.exists()
                    ? FileProvider.getUriForFile(ContextUtil.getContext(), "com.tellabex.emdoctor.YTDFileProvider", apkFile)
                    : null;
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The installer receives a content URI rather than a file path, so it needs this read
            // grant to open the APK.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }

    /**
     * Returns true only when the archive can be parsed, has the same package name as this app, and
     * carries the same set of signatures; any exception counts as a mismatch.
     */
    private static boolean isSignedAsInstalledApp(Activity activity, File apkFile) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            if (!activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Set comparison ignores order and duplicates, so archive signatures [A, B] match
            // installed [B, A], while [A] does not match [A, B].
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            YTDLog.log(e);
            return false;
        }
    }
}
