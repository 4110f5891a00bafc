/*
 * Abstract base holding the spectrogram view a subclass finds in its layout. Passing 0 to the
 * superclass reserves no observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SpectrogramView;

public abstract class SpectrogramBinding extends ViewDataBinding {
    public final SpectrogramView spectrogramView;

    public SpectrogramBinding(Object _bindingComponent, View _root, SpectrogramView spectrogramView) {
        super(_bindingComponent, _root, 0);
        this.spectrogramView = spectrogramView;
    }
}
