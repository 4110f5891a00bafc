/*
 * Abstract binding base for a layout that pairs a spectrogram with a waterfall diagram, alongside
 * a title text, an exposure icon and two relative-layout containers. It keeps a
 * YtdExportReportViewModel in a plain mutable field for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SpectrogramView;
import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel;

public abstract class SpectrogramWaterfallBinding extends ViewDataBinding {
  public YtdExportReportViewModel mViewModel;

  public final TextView titleText;

  public final ImageView tvTitleExposure;

  public final RelativeLayout container;

  public final SpectrogramView spectrogramView;

  public final RelativeLayout panel;

  public final WaterfallDiagramView waterfallView;

  public SpectrogramWaterfallBinding(
      Object dataBindingComponent,
      View view,
      TextView titleText,
      ImageView tvTitleExposure,
      RelativeLayout container,
      SpectrogramView spectrogramView,
      RelativeLayout panel,
      WaterfallDiagramView waterfallView) {
    // The 1 reserves one observable field slot for a subclass to register through
    // updateRegistration.
    super(dataBindingComponent, view, 1);
    this.titleText = titleText;
    this.tvTitleExposure = tvTitleExposure;
    this.container = container;
    this.spectrogramView = spectrogramView;
    this.panel = panel;
    this.waterfallView = waterfallView;
  }
}
