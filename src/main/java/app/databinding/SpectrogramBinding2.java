/*
 * Abstract binding base holding a single spectrogram view; it observes no fields, since it passes
 * 0 to the super constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SpectrogramView;

public abstract class SpectrogramBinding2 extends ViewDataBinding {
  public final SpectrogramView spectrogramView;

  public SpectrogramBinding2(
      Object dataBindingComponent, View view, SpectrogramView spectrogramView) {
    super(dataBindingComponent, view, 0);
    this.spectrogramView = spectrogramView;
  }
}
