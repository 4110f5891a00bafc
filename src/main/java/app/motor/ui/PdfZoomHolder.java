/*
 * Keeps the PDF zoom activity for use as an export report dialog listener, and declares no methods
 * of its own.
 */
package app.motor.ui;

import com.tellabex.emdoctor.ui.diagnose.YtdPdfZoomActivity;

import app.ui.dialog.ExportReportDialog;

public final class PdfZoomHolder implements ExportReportDialog.ExportReportListener {
  public final YtdPdfZoomActivity activity;

  public PdfZoomHolder(YtdPdfZoomActivity activity) {
    this.activity = activity;
  }
}
