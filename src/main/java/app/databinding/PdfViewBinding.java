/*
 * Abstract binding base that holds a PDF view and a bottom view from one layout and observes no
 * fields, since it passes 0 to the super constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDPdfView;

public abstract class PdfViewBinding extends ViewDataBinding {
  public final YTDPdfView pdfView;

  public final View bottomView;

  public PdfViewBinding(
      Object dataBindingComponent, View root, YTDPdfView pdfView, View bottomView) {
    super(dataBindingComponent, root, 0);
    this.pdfView = pdfView;
    this.bottomView = bottomView;
  }
}
