/*
 * Holds the save-name dialog's views as final fields, set once by a subclass through the
 * constructor, with no observed fields and no view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDEditText;

/**
 * Views of dialog_save_name: the two buttons (bt_cancel, bt_confirm; the dialog picks which is
 * which by language), the name input, the title that shows the default name, and the memory and
 * time texts.
 */
public abstract class BaseSaveDialogBinding extends ViewDataBinding {
    /**
     * Callers must not assume firstButton is the cancel button; its role is chosen outside this
     * class.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final YTDEditText nameInput;
    public final TextView defaultNameView;
    public final TextView memoryView;
    public final TextView timeView;

    public BaseSaveDialogBinding(Object bindingComponent, View root, Button firstButton, Button secondButton,
            YTDEditText nameInput, TextView defaultNameView, TextView memoryView, TextView timeView) {
        // Zero observed fields, so no observable may be registered by a subclass.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.nameInput = nameInput;
        this.defaultNameView = defaultNameView;
        this.memoryView = memoryView;
        this.timeView = timeView;
    }
}
