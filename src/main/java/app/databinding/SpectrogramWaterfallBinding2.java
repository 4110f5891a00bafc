/*
 * Holds a layout's spectrogram and waterfall views as non-null fields for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SpectrogramView;
import com.tellabex.audioanalyzer.WaterfallDiagramView;

public abstract class SpectrogramWaterfallBinding2 extends ViewDataBinding {
  @NonNull
  public final SpectrogramView spectrogram;

  @NonNull
  public final WaterfallDiagramView waterfall;

  public SpectrogramWaterfallBinding2(Object _bindingComponent, View _root,
      SpectrogramView spectrogram, WaterfallDiagramView waterfall) {
    // Passing zero means this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.spectrogram = spectrogram;
    this.waterfall = waterfall;
  }
}
