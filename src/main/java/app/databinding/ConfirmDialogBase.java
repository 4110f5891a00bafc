/*
 * Exposes the grey confirm dialog's six views as final fields, filled once by a subclass through
 * the constructor. With no observed fields and no view model, any state change is done by code
 * reading these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_grey that GreyConfirmDialog reads (slot of ConfirmDialogBinding in brackets):
 * firstButton bt_cancel [5], secondButton bt_confirm [6], checkBox iv_no_reminder [4], checkLayout
 * ll_no_reminder [3], messageText tv_message [2], titleText tv_title [1].
 */
public abstract class ConfirmDialogBase extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    /**
     * checkBox is an ImageView, not a CheckBox, so it has no built-in checked state and the caller
     * must track it.
     */
    public final ImageView checkBox;
    public final LinearLayout checkLayout;
    public final TextView messageText;
    public final TextView titleText;

    public ConfirmDialogBase(Object bindingComponent, View root, Button firstButton, Button secondButton,
            ImageView checkBox, LinearLayout checkLayout, TextView messageText, TextView titleText) {
        // No observed fields: the dialog sets its texts itself.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
