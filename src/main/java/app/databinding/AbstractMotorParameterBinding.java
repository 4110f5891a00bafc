/*
 * Holds the motor parameter dialog's views and a reference to that dialog as the model. The views
 * are fixed in the constructor, and the model arrives through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.motor.ui.MotorParameterDialog;

/**
 * Base of MotorParameterBinding (dialog_show_parameter): the views MotorParameterDialog fills and
 * the dialog whose model the binding shows.
 */
public abstract class AbstractMotorParameterBinding extends ViewDataBinding {
    public final ImageView closeButton;
    /** The bottom buttons, hidden in compact mode. */
    public final LinearLayout compactHiddenView;
    /** The parameter rows, each a label and a value. */
    public final LinearLayout parameterRows;
    /** The edit button, shown instead of the confirm button while loading. */
    public final RelativeLayout loadingButton;
    public final TextView backBearingText;
    public final TextView backContactAngleText;
    /** The confirm button. */
    public final TextView idleButton;
    public final TextView frontBearingText;
    public final TextView frontContactAngleText;
    public final TextView ratedFrequencyText;
    public final TextView ratedPowerText;
    public final TextView ratedSpeedText;
    public final TextView switchFrequencyText;
    /**
     * Public and not set by the constructor, so it is null until a model is given.
     */
    public MotorParameterDialog mModel;

    public AbstractMotorParameterBinding(Object bindingComponent, View root, ImageView closeButton,
                                         LinearLayout compactHiddenView, LinearLayout parameterRows,
                                         RelativeLayout loadingButton, TextView backBearingText,
                                         TextView backContactAngleText, TextView idleButton, TextView frontBearingText,
                                         TextView frontContactAngleText, TextView ratedFrequencyText,
                                         TextView ratedPowerText, TextView ratedSpeedText, TextView switchFrequencyText) {
        // Passes 1 observed field, unlike the bearing bindings, which pass 0.
        super(bindingComponent, root, 1);
        this.closeButton = closeButton;
        this.compactHiddenView = compactHiddenView;
        this.parameterRows = parameterRows;
        this.loadingButton = loadingButton;
        this.backBearingText = backBearingText;
        this.backContactAngleText = backContactAngleText;
        this.idleButton = idleButton;
        this.frontBearingText = frontBearingText;
        this.frontContactAngleText = frontContactAngleText;
        this.ratedFrequencyText = ratedFrequencyText;
        this.ratedPowerText = ratedPowerText;
        this.ratedSpeedText = ratedSpeedText;
        this.switchFrequencyText = switchFrequencyText;
    }

    /**
     * Abstract here; how the dialog is stored and bound is left to the subclass.
     */
    public abstract void setModel(MotorParameterDialog model);
}
