/*
 * Keeps the motor-parameter screen's inputs and controls as final public fields and a mutable
 * view-model reference. The constructor copies thirteen views straight through in parameter order.
 * It reserves no observed fields with ViewDataBinding, so nothing here refreshes the inputs on its
 * own and the screen's code must read and write them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.view.YTDParameterInput;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;

/**
 * Base of MotorParameterBinding3 (activity_ytd_motor_parameter): the views the motor parameter
 * screen and its listeners read, and the bound view model.
 */
public abstract class MotorParameterBinding2 extends ViewDataBinding {
    /**
     * Eight of the parameters are YTDParameterInput, so a swapped argument compiles silently and
     * puts, for example, a bearing value in an angle field; keep the order in step with the
     * subclass.
     */
    public final YTDParameterInput backAngleInput;
    public final YTDParameterInput backBearingInput;
    public final YTDParameterInput frontAngleInput;
    public final YTDParameterInput frontBearingInput;
    /** The close icon in the title bar. */
    public final ImageView actionIcon;
    /** The bottom bar holding the confirm button. */
    public final LinearLayout actionLayout;
    public final YTDParameterInput switchFrequencyInput;
    public final YTDParameterInput poleNumInput;
    public final YTDParameterInput ratedFrequencyInput;
    public final YTDParameterInput ratedSpeedInput;
    public final TextView okButton;
    public final TextView titleView;
    public final RelativeLayout container;
    /**
     * Null until assigned; it is the one field that can change after construction.
     */
    public YtdInputMotorParameterViewModel viewModel;

    public MotorParameterBinding2(Object bindingComponent, View root, YTDParameterInput backAngleInput,
                                  YTDParameterInput backBearingInput, YTDParameterInput frontAngleInput,
                                  YTDParameterInput frontBearingInput, ImageView actionIcon, LinearLayout actionLayout,
                                  YTDParameterInput switchFrequencyInput, YTDParameterInput poleNumInput,
                                  YTDParameterInput ratedFrequencyInput, YTDParameterInput ratedSpeedInput,
                                  TextView okButton, TextView titleView, RelativeLayout container) {
        // Zero observed fields: registering an observable in a subclass would need this count
        // raised first.
        super(bindingComponent, root, 0);
        this.backAngleInput = backAngleInput;
        this.backBearingInput = backBearingInput;
        this.frontAngleInput = frontAngleInput;
        this.frontBearingInput = frontBearingInput;
        this.actionIcon = actionIcon;
        this.actionLayout = actionLayout;
        this.switchFrequencyInput = switchFrequencyInput;
        this.poleNumInput = poleNumInput;
        this.ratedFrequencyInput = ratedFrequencyInput;
        this.ratedSpeedInput = ratedSpeedInput;
        this.okButton = okButton;
        this.titleView = titleView;
        this.container = container;
    }
}
