/*
 * Shows a local PDF whose path comes from the routed link field, lets the user export it, and
 * deletes the file when the screen is finally destroyed. onPostSetup sizes the bottom view, sets
 * shared zoom limits and starts a loader for the file. initData makes the title's right icon
 * create the export dialog on first tap and show it on every tap. onActivityResult handles request
 * code 4369 and writes the same file either to a folder named by the "path" extra or to the
 * document Uri returned in the result. Every step reads the file through link.
 */
package com.tellabex.emdoctor.ui.diagnose;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.customui.YTDPdfView;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdPdfZoomViewModel;
import com.tellabex.tools.YTDToast;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.databinding.PdfViewBinding;
import app.ui.dialog.ExportReportDialog;
import ui.input.ThrottledClickListener;
import pdfconfig.PdfConstants;
import pdfsource.PdfFileSource;
import pdfview.PdfDocumentView;
import app.shell.FileHelper;
import app.motor.ui.PdfZoomHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * pdf大图显示
 */
@Route(path = "/schemeResult/detail/output/pdfZoom")
public class YtdPdfZoomActivity extends YtdBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filesystem path of the PDF. An empty value skips loading in onPostSetup.
     */
    @Autowired
    public String link = "";
    /**
     * Stays null until the first tap on the title icon and is reused after that. onDestroy
     * dismisses it and clears it.
     */
    public ExportReportDialog dialog3;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_pdf_zoom;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onPostSetup() {
        //适配状态栏
        ViewGroup.LayoutParams param = ((PdfViewBinding) binding).bottomView.getLayoutParams();
        // The height is the status-bar height plus the 50dp dimension. For example, a 24px status
        // bar and a 150px dimension give 174. The LayoutParams object is changed in place.
        param.height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        //初始化pdf数据
        if (!TextUtils.isEmpty(link)) {
            YTDPdfView pdfView = ((PdfViewBinding) binding).pdfView;
            // These settings are static and shared by every PdfDocumentView user, so they are set
            // again before each load: no base scaling and a zoom range of 1x to 3x.
            PdfConstants.scaleRatio = 1.0F;
            PdfConstants.Zoom.maximum = 3.0F;
            PdfConstants.Zoom.minimum = 1.0F;
            try {
                File file = new File(link);
                // The loader is set for vertical swiping, double-tap zoom, no password, 10 spacing
                // between pages, and each page fitted on its own with the view's fit mode.
                PdfDocumentView.Loader loader = new PdfDocumentView.Loader(pdfView, new PdfFileSource(file));
                loader.swipeEnabled = true;
                loader.swipeHorizontal = false;
                loader.doubleTapEnabled = true;
                loader.defaultPage = 0;
                loader.annotationRendering = true;
                loader.password = null;
                loader.antialiasing = true;
                loader.spacing = 10;
                loader.fitEachPage = true;
                loader.pageFitPolicy = pdfView.fitMode;
                loader.load();
            } catch (Exception e) {
                // Any exception from building or starting the load is only logged. The title below
                // is still set.
                YTDLog.log(e);
            }
        }
        setTitleText(getString(R.string.pdf_title));
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdPdfZoomViewModel.class);
    }

    @Override
    public final void initData() {
        setTitleRightIconClick(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                if (dialog3 == null) {
                    dialog3 = new ExportReportDialog(YtdPdfZoomActivity.this);
                    dialog3.listener = new PdfZoomHolder(YtdPdfZoomActivity.this);
                }
                dialog3.show();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored.
        if (data == null)
            return;

        if (requestCode == 4369) {
            String folderPath = data.getStringExtra("path");
            String fileSavePath = null;
            // A non-empty "path" extra chooses the folder copy. Without it, the data Uri from the
            // picker becomes the target.
            if (!TextUtils.isEmpty(folderPath)) {
                // copy the PDF into the chosen folder
                FileOutputStream out = null;
                try {
                    File srcFile = new File(link);
                    File newFile;
                    if (TextUtils.isEmpty(folderPath)) {
                        newFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    } else {
                        newFile = new File(folderPath);
                    }
                    if (!newFile.exists()) {
                        // Creates any missing folders along the chosen path before a file is
                        // picked inside it.
                        newFile.mkdirs();
                    }

                    // FileHelper.uniqueFile builds the target File from the folder and the source
                    // file's name. The copy then goes to that file's absolute path.
                    newFile = FileHelper.uniqueFile(newFile, srcFile.getName());

                    out = new FileOutputStream(newFile);
                    FileHelper.copyFile(srcFile.getAbsolutePath(), newFile.getAbsolutePath());
                    // On Android Q and above, a content change is announced for the Uri from
                    // MediaStore.Downloads so that observers can refresh.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                        getContentResolver().notifyChange(contentUri, null);
                    }
                    // This is reached only if every step above succeeded. If any of them throws,
                    // fileSavePath stays null and no success is shown.
                    fileSavePath = newFile.getAbsolutePath();
                    // The toast shows the success text, a colon and the full saved path.
                    String alertMessage = getString(R.string.export_save_to_local_success) + ":" + fileSavePath;
                    YTDToast.toast(alertMessage);
                } catch (Exception e) {
                    // Any failure in the steps above is only logged, and no toast appears.
                    YTDLog.log(e);
                } finally {
                    try {
                        // The stream is closed whether the copy worked or failed. An error while
                        // closing is only logged.
                        if (out != null)
                            out.close();
                    } catch (IOException e) {
                        YTDLog.log(e);
                    }
                }
            } else if (data.getData() != null) {
                // write the PDF into the document returned by the picker
                try {
                    OutputStream os = getContentResolver().openOutputStream(data.getData());
                    InputStream in = null;
                    try {
                        in = new FileInputStream(link);
                        // Copies in 1024-byte chunks. read returns -1 at end of file, and that
                        // ends the loop.
                        byte[] buf = new byte[1024];
                        int len = 0;
                        while ((len = in.read(buf)) > 0) {
                            os.write(buf, 0, len);
                        }
                    } finally {
                        // Both streams are closed even when a read or write throws. That
                        // IOException then goes to the outer catch, so the success toast is
                        // skipped.
                        if (in != null)
                            in.close();
                        if (os != null)
                            os.close();
                    }
                    // This toast has no path because the target is a content Uri, not a file.
                    YTDToast.toast(getString(R.string.export_save_to_local_success));
                } catch (IOException e) {
                    YTDLog.log(e);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog belongs to this activity's window, so it is dismissed and released before the
        // activity goes away.
        if (dialog3 != null) {
            dialog3.dismiss();
            dialog3 = null;
        }
        //删除缓存pdf, kept while the screen is recreated for a configuration change
        File file = new File(link);
        // When the activity is not being recreated, the file at link is deleted. After that the
        // path no longer leads to a file for later screens.
        if (!isChangingConfigurations()) file.delete();
    }
}
