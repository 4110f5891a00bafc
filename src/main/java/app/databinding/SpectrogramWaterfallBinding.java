package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SpectrogramView;
import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel;

/**
 * Holds the views of the spectrogram and waterfall layout, fixed for the life of the binding, plus
 * the export report view model.
 */
public abstract class SpectrogramWaterfallBinding extends ViewDataBinding {
  public YtdExportReportViewModel viewModel;

  public final TextView textView;

  public final ImageView imageView;

  public final RelativeLayout spectrogramLayout;

  public final SpectrogramView spectrogramView;

  public final RelativeLayout waterfallLayout;

  public final WaterfallDiagramView waterfallDiagramView;

  public SpectrogramWaterfallBinding(
      Object dataBindingComponent,
      View view,
      TextView textView,
      ImageView imageView,
      RelativeLayout spectrogramLayout,
      SpectrogramView spectrogramView,
      RelativeLayout waterfallLayout,
      WaterfallDiagramView waterfallDiagramView) {
    // 1 is the number of observable slots a subclass may register through updateRegistration. Slot
    // indexes must stay below it.
    super(dataBindingComponent, view, 1);
    this.textView = textView;
    this.imageView = imageView;
    this.spectrogramLayout = spectrogramLayout;
    this.spectrogramView = spectrogramView;
    this.waterfallLayout = waterfallLayout;
    this.waterfallDiagramView = waterfallDiagramView;
  }
}
