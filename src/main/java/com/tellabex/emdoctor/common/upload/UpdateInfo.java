/*
 * Carries the downloader, update type and URL into the dialog as its listener, which the confirm
 * handler casts back to read them.
 */
package com.tellabex.emdoctor.common.upload;

public final class UpdateInfo implements YTDCheckUpdateDlg.UpdateListener {
    public final ApkDownloader downloader;
    public final int type;
    public final String url;

    public UpdateInfo(ApkDownloader downloader, int type, String url) {
        this.downloader = downloader;
        this.type = type;
        this.url = url;
    }
}
