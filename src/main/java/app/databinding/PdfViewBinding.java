package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDPdfView;

public abstract class PdfViewBinding extends ViewDataBinding {
  public final YTDPdfView bottomView;

  public final View view;

  public PdfViewBinding(
      Object dataBindingComponent, View root, YTDPdfView bottomView, View view) {
    // 0 observable slots, so this binding cannot register observable fields.
    super(dataBindingComponent, root, 0);
    this.bottomView = bottomView;
    this.view = view;
  }
}
