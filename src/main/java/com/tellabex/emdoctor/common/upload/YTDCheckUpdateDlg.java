/*
 * Shows a non-cancelable update prompt whose confirm action either downloads the APK in-app or
 * sends the user to an app store or to the update URL. It reads message, mode and listener from
 * fields set before display, where listener is an UpdateInfo holding the downloader, type and url,
 * and an isForce argument hides the cancel button. With type 1 confirm configures the shared
 * ApkDownloader and enqueues a DownloadManager request watched by its observer; other types try a
 * brand-matched store and fall back to viewing the URL. state and mode decide whether a tap starts
 * the flow, locks the button or reinstalls.
 */
package com.tellabex.emdoctor.common.upload;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tellabex.customui.YTDSeekBar;
import com.tellabex.emdoctor.R;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;
import com.tellabex.tools.log.YTDLog;

import java.io.File;

import app.shell.ActivityStack;
import app.shell.MarketHelper;
import ui.input.SilentDialog;

public class YTDCheckUpdateDlg extends DialogFragment {

    public final String tag = "YTDCheckUpdateDlg";
    public YTDSeekBar progressBar;
    public TextView messageView;
    /**
     * Applied only if non-empty when the view is created, so it must be set before the dialog is
     * shown.
     */
    public String message;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Declares no methods; the confirm handler casts the listener to UpdateInfo, so any listener
     * must be that class.
     */
    public interface UpdateListener {

    }

    public UpdateListener listener;

    /**
     * -1 lets confirm start the update, 0 marks a download in progress, and 1 makes confirm call
     * installApk again with the stored filePath.
     */
    public int state = -1;
    /**
     * Only mode 1 shows the progress bar and locks the confirm button; in other modes state stays
     * -1 and each tap repeats the flow.
     */
    public int mode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SilentDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean hideCancel = false;
        // Together with the outside-touch setting, this leaves the cancel button as the only way
        // to close the dialog.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        View root = inflater.inflate(R.layout.dialog_check_update, container);
        progressBar = root.findViewById(R.id.sb_update_progress);
        messageView = root.findViewById(R.id.tv_update_message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        // The two layout buttons swap roles by language: in Chinese bt_update_ok confirms,
        // otherwise it cancels, so the confirm button sits on the opposite side.
        if (YTDLanguageManager.getInstance().isChinese()) {
            confirmButton = root.findViewById(R.id.bt_update_ok);
            cancelButton = root.findViewById(R.id.bt_update_cancel);
        } else {
            cancelButton = root.findViewById(R.id.bt_update_ok);
            confirmButton = root.findViewById(R.id.bt_update_cancel);
        }

        // Text and styling are applied after roles are assigned, so each view's label and look
        // follow its role whichever layout id it came from.
        confirmButton.setText(R.string.pub_confirm);
        confirmButton.setBackgroundResource(R.drawable.bg_radius_8_main);
        confirmButton.setTextColor(root.getContext().getColor(R.color.white));

        cancelButton.setText(R.string.pub_cancel);
        cancelButton.setBackgroundResource(R.drawable.bg_radius_8_white_stroke_1_main);
        cancelButton.setTextColor(root.getContext().getColor(R.color.mainColor));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The fragment manager is null when the fragment is not attached;
                    // dismissAllowingStateLoss also works after the state has been saved, where
                    // plain dismiss would throw.
                    FragmentManager manager = getFragmentManager();
                    if (manager == null) {
                        YTDLog.i(tag, "not associated with a fragment manager");
                    } else {
                        dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    YTDLog.log(e);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the confirm button does nothing.
                if (listener != null) {
                    if (state == -1) {
                        if (mode == 1) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            if (confirmButton != null) {
                                // Disabling confirm and moving state to 0 prevents a second tap
                                // from enqueuing another download.
                                confirmButton.setEnabled(false);
                                confirmButton.setTextColor(getResources().getColor(R.color.light_grey_e5, null));
                                confirmButton.setBackgroundResource(R.drawable.bg_radius_8_white_stroke_1_gray);
                            }
                            state = 0;
                        }
                        UpdateInfo info = (UpdateInfo) listener;
                        ApkDownloader downloader = info.downloader;
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        // The APK name is the package name plus .apk, e.g. package a.b gives
                        // a.b.apk; the observer later rebuilds the path from this field.
                        downloader.fileName = activity.getPackageName() + ".apk";
                        downloader.type = info.type;
                        // The observer posts its progress and completion work through this
                        // main-thread handler.
                        downloader.handler = new Handler(Looper.getMainLooper());
                        String url = info.url;
                        if (downloader.type == 1) {
                            // Resetting to 0 clears a 1 left by an earlier download, so the
                            // observer handles this one's outcome.
                            downloader.status = 0; // 准备中
                            downloader.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The download may run over mobile data or Wi-Fi.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                            request.allowScanningByMediaScanner();
                            request.setMimeType("application/vnd.android.package-archive");
                            request.setVisibleInDownloadsUi(true);
                            request.setTitle(YTDUtils.getAppName(activity));
                            request.setDescription(activity.getResources().getString(R.string.pub_install_description));
                            File external = ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            // An APK left by an earlier run is deleted so the file installApk
                            // finds at the rebuilt path is not a stale download.
                            if (external != null && external.exists()) {
                                File file = new File(external.getPath(), downloader.fileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, downloader.fileName);
                            // 插入下载信息
                            downloader.downloadId = downloader.downloadManager.enqueue(request);
                            // The observer is created once and reused; it watches all descendants
                            // of the downloads URI, so it fires for any download and relies on the
                            // id filter.
                            if (downloader.observer == null) {
                                downloader.observer = downloader.new DownloadObserver();
                            }
                            activity.getContentResolver().registerContentObserver(downloader.downloadsUri, true, downloader.observer);
                        } else {
                            String packageName = activity.getPackageName();
                            boolean result = false;
                            // In Chinese, a blank brand probes installed stores in a fixed order
                            // and opens the first one found; otherwise the upper-cased brand, e.g.
                            // Xiaomi becomes XIAOMI, picks the store directly.
                            if (YTDLanguageManager.getInstance().isChinese()) {
                                String brand = Build.BRAND;
                                String brands = brand.toUpperCase();
                                if (TextUtils.isEmpty(brands)) {
                                    if (MarketHelper.isPackageInstalled(activity, "com.huawei.appmarket")) {
                                        result = MarketHelper.openInMarket(activity, packageName, "com.huawei.appmarket");
                                    } else if (MarketHelper.isPackageInstalled(activity, "com.xiaomi.market")) {
                                        result = MarketHelper.openInMarket(activity, packageName, "com.xiaomi.market");
                                    } else if (MarketHelper.isPackageInstalled(activity, "com.bbk.appstore")) {
                                        result = MarketHelper.openInMarket(activity, packageName, "com.bbk.appstore");
                                    } else if (MarketHelper.isPackageInstalled(activity, "com.oppo.market")) {
                                        result = MarketHelper.openInMarket(activity, packageName, "com.oppo.market");
                                    } else if (MarketHelper.isPackageInstalled(activity, "com.android.vending")) {
                                        result = MarketHelper.openInMarket(activity, packageName, "com.android.vending");
                                    }
                                } else {
                                    // Brands outside the list leave place empty, and HONOR shares
                                    // the Huawei store.
                                    String place = "";
                                    if ("HUAWEI".equals(brands)) {
                                        place = "com.huawei.appmarket";
                                    } else if ("OPPO".equals(brands)) {
                                        place = "com.oppo.market";
                                    } else if ("VIVO".equals(brands)) {
                                        place = "com.bbk.appstore";
                                    } else if ("XIAOMI".equals(brands)) {
                                        place = "com.xiaomi.market";
                                    } else if ("HONOR".equals(brands)) {
                                        place = "com.huawei.appmarket";
                                    }
                                    result = MarketHelper.openInMarket(activity, packageName, place);
                                }
                            } else if (MarketHelper.isPackageInstalled(activity, "com.android.vending")) {
                                result = MarketHelper.openInMarket(activity, packageName, "com.android.vending");
                            }
                            // When no store opened, the update URL is handed to whatever app
                            // handles ACTION_VIEW for it, typically a browser.
                            if (!result) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(url);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            }
                        }
                    } else if (state == 1) {
                        ((UpdateInfo) listener).downloader.installApk();
                    }
                }
            }
        });

        // An isForce argument of true hides cancel, and since the dialog cannot be dismissed
        // otherwise, the user is left only with confirm.
        Bundle bundle = getArguments();
        if (bundle != null) {
            hideCancel = bundle.getBoolean("isForce");
        }
        cancelButton.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        return root;
    }
}
