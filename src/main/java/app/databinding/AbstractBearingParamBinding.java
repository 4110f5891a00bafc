/*
 * Holds the add-bearing screen's inputs and buttons, set once in the constructor. A bearing is
 * read from the six YTDParameterInput fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.view.YTDParameterInput;

/**
 * Base of BearingParamBinding (activity_ytd_add_bearing): the inputs and buttons of the add-bearing
 * screen.
 */
public abstract class AbstractBearingParamBinding extends ViewDataBinding {
    /**
     * The six inputs for one bearing: ball diameter, ball count, brand, inner diameter, model and
     * outer diameter.
     */
    public final YTDParameterInput inputBallDiam;
    public final YTDParameterInput inputBallNum;
    public final YTDParameterInput inputBrand;
    public final YTDParameterInput inputIndiam;
    public final YTDParameterInput inputModel;
    public final YTDParameterInput inputOutdiam;
    public final Button btnAddBearing;
    public final ImageView btnBack;
    public final RelativeLayout topStatus;

    public AbstractBearingParamBinding(Object bindingComponent, View root, YTDParameterInput inputBallDiam,
                                       YTDParameterInput inputBallNum, YTDParameterInput inputBrand,
                                       YTDParameterInput inputIndiam, YTDParameterInput inputModel,
                                       YTDParameterInput inputOutdiam, Button btnAddBearing, ImageView btnBack,
                                       RelativeLayout topStatus) {
        // Passes 0 observed fields, so the inputs are read directly and no data-bound expression
        // updates them.
        super(bindingComponent, root, 0);
        this.inputBallDiam = inputBallDiam;
        this.inputBallNum = inputBallNum;
        this.inputBrand = inputBrand;
        this.inputIndiam = inputIndiam;
        this.inputModel = inputModel;
        this.inputOutdiam = inputOutdiam;
        this.btnAddBearing = btnAddBearing;
        this.btnBack = btnBack;
        this.topStatus = topStatus;
    }
}
