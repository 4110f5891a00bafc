/*
 * Abstract base holding one TextView, messageView, for a layout with no observable slots (the 0
 * passed to the superclass).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  public final TextView messageView;

  public TextBaseBinding(Object _bindingComponent, View _root,
      TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.messageView = messageView;
  }
}
