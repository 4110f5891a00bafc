/*
 * Runnable that carries one progress sample and applies it to the update dialog's progress bar
 * when it runs.
 */
package task;

import com.tellabex.emdoctor.common.upload.ApkDownloader;
import com.tellabex.emdoctor.common.upload.YTDCheckUpdateDlg;

/**
 * Posted by ApkDownloader on the main thread while the APK downloads: shows the bytes received so
 * far on the update dialog's progress bar (the total is -1 until the server reports a length).
 */
public final class DownloadProgressTask implements Runnable {

    public final ApkDownloader downloader;
    public final int totalSize;
    public final int currentSize;

    public DownloadProgressTask(ApkDownloader downloader, int totalSize, int currentSize) {
        this.downloader = downloader;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
    }

    @Override
    public void run() {
        YTDCheckUpdateDlg dialog = downloader.dialog;
        // A missing dialog or bar, or a total of -1 or 0, skips the update, so the bar never gets
        // a max of zero or less.
        if (dialog == null || dialog.progressBar == null || totalSize <= 0) {
            return;
        }
        // The max is set before the progress each time; with a total of 2,000,000 and a current
        // value of 500,000, the bar shows one quarter.
        dialog.progressBar.setMax(totalSize);
        dialog.progressBar.setProgress(currentSize);
    }
}
