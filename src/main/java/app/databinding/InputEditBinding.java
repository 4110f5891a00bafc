/*
 * Declares the views of the input-edit layout (editor, clear button, title and hint text) plus a
 * BindingState viewModel slot written through setViewModel. The 5 passed up is the number of
 * observable slots the binding reserves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.motor.ui.BindingState;
import com.tellabex.customui.YTDEditText;

public abstract class InputEditBinding extends ViewDataBinding {

    public InputEditBinding(Object bindingComponent, View root,
                            YTDEditText inputEdit, ImageView clearButton, TextView titleText,
                            TextView hintText) {
        super(bindingComponent, root, 5);
        this.inputEdit = inputEdit;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(BindingState viewModel);

    public BindingState viewModel;

    public final YTDEditText inputEdit;
    public final ImageView clearButton;
    public final TextView titleText;
    public final TextView hintText;
}
