/*
 * Shows a bottom-anchored dialog with the bearing brand, model, outer and inner diameters, ball
 * count and ball diameter, and hands a validated copy of those values to a listener. The caller
 * sets bearingModel, inputEnabled and callback before the first show, because Android runs
 * onCreate then, and onCreate binds the views, fills them from bearingModel and applies the
 * enabled state. The confirm button runs checkParam, builds a new model from the current texts,
 * passes it to onConfirm and dismisses. The close icon calls onCancel and dismisses.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.view.YTDParameterInput;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDToast;
import ui.input.ThrottledClickListener;

/**
 * 轴承参数弹窗
 *
 */
public final class BearingParamDialog extends Dialog {

    /**
     * Receives the new model on confirm and the cancel notice on close; when null, both buttons
     * only dismiss.
     */
    public BearingSelectClickListener callback;
    /**
     * When false the confirm button is hidden and the inputs are read-only, so the dialog only
     * displays values and the close icon is its one action.
     */
    public boolean inputEnabled;
    /**
     * Source of the initial values; the dialog never writes to it, since confirm builds a fresh
     * model instead.
     */
    public YtdBearingParameterModel bearingModel;

    public TextView confirmView;
    public ImageView closeView;
    public YTDParameterInput brandInput;
    public YTDParameterInput modelInput;
    public YTDParameterInput outerDiameterInput;
    public YTDParameterInput innerDiameterInput;
    public YTDParameterInput ballNumInput;
    public YTDParameterInput ballDiameterInput;

    public BearingParamDialog(YtdBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Returns early until onCreate has bound the views, so a call before the first show has no
     * effect; onCreate applies the flag itself, and a later call re-applies a changed inputEnabled
     * on a shown dialog.
     */
    public final void setInputsEnabled() {
        if(confirmView == null) return;
        confirmView.setVisibility(inputEnabled? View.VISIBLE : View.GONE);
        brandInput.setInputEnable(inputEnabled);
        modelInput.setInputEnable(inputEnabled);
        outerDiameterInput.setInputEnable(inputEnabled);
        innerDiameterInput.setInputEnable(inputEnabled);
        ballNumInput.setInputEnable(inputEnabled);
        ballDiameterInput.setInputEnable(inputEnabled);
    }

    /**
     * A null model leaves every input as the layout set it; diameters go through
     * CommonHelper.formatRounded, while the ball count is written with String.valueOf.
     */
    public final void fillInputs() {
        if(bearingModel == null) return;
        if(brandInput != null)
            brandInput.setValue(bearingModel.getBrand());
        if(modelInput != null)
            modelInput.setValue(bearingModel.getModel());
        if(outerDiameterInput != null)
            outerDiameterInput.setValue(CommonHelper.formatRounded(bearingModel.getBearingDo()));
        if(innerDiameterInput != null)
            innerDiameterInput.setValue(CommonHelper.formatRounded(bearingModel.getBearingDi()));
        if(ballNumInput != null)
            ballNumInput.setValue(String.valueOf(bearingModel.getBallNum()));
        if(ballDiameterInput != null)
            ballDiameterInput.setValue(CommonHelper.formatRounded(bearingModel.getBallDia()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_bearing);

        // The lookups must follow setContentView, and fillInputs and setInputsEnabled below both
        // depend on these fields being set.
        confirmView = findViewById(R.id.tv_confirm_params);
        closeView = findViewById(R.id.iv_close);
        brandInput = findViewById(R.id.bearing_brand);
        modelInput = findViewById(R.id.bearing_model);
        outerDiameterInput = findViewById(R.id.bearing_outdiam);
        innerDiameterInput = findViewById(R.id.bearing_indiam);
        ballNumInput = findViewById(R.id.bearing_ball_num);
        ballDiameterInput = findViewById(R.id.bearing_ball_diam);

        fillInputs();
        setInputsEnabled();

        confirmView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // On invalid input checkParam has already shown the reason, and the dialog stays
                // open without calling the listener.
                if(!checkParam()) return;
                if(callback != null) {
                    // The model is rebuilt from the edited texts, so the listener gets what the
                    // user typed, not bearingModel.
                    callback.onConfirm(getParameterModel());
                }
                dismiss();
            }
        });
        closeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                if(callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });

        // Anchors the window to the bottom at full width with a transparent background; this runs
        // after setContentView, once the window content is set.
        Window window =  this.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置对话框置底部显示
        window.setWindowAnimations(R.style.main_menu_animStyle);  //设置窗口弹出动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The do/while(false) lets each failed check toast its message and break with rcRet still
     * false. Checks run in the order brand, model, outer diameter, inner diameter, ball count,
     * ball diameter, so only the first problem is reported.
     */
    private boolean checkParam() {
        boolean rcRet = false;
        do {
            if(TextUtils.isEmpty(brandInput.getValue())) {
                YTDToast.toast(getContext().getString(R.string.bearing_input_brand_hint));
                break;
            }
            if(TextUtils.isEmpty(modelInput.getValue())) {
                YTDToast.toast(getContext().getString(R.string.bearing_input_model_hint));
                break;
            }
            String outDiamStr = outerDiameterInput.getValue();
            if(!TextUtils.isEmpty(outDiamStr)) {
                if(YTDParseUtil.parseFloat(outDiamStr) <= 0) {
                    YTDToast.toast(getContext().getString(R.string.outdiam_must_be_positive));
                    break;
                }
            } else {
                YTDToast.toast(getContext().getString(R.string.bearing_input_outdiam_hint));
                break;
            }

            String indiamStr = innerDiameterInput.getValue();
            if(!TextUtils.isEmpty(indiamStr)) {
                if(YTDParseUtil.parseFloat(indiamStr) <= 0) {
                    YTDToast.toast(getContext().getString(R.string.indiam_must_be_positive));
                    break;
                } else if(YTDParseUtil.parseFloat(indiamStr) >= YTDParseUtil.parseFloat(outDiamStr)) {
                    YTDToast.toast(getContext().getString(R.string.outdiam_must_be_greater_than_indiam));
                    break;
                }
            } else {
                YTDToast.toast(getContext().getString(R.string.bearing_input_indiam_hint));
                break;
            }

            String ballNumStr = ballNumInput.getValue();
            if(!TextUtils.isEmpty(ballNumStr)) {
                // The count is parsed as a double so fractions can be caught: for "8.5", floor
                // gives 8, which differs from 8.5, so it is rejected; "9" passes.
                double value = YTDParseUtil.parseDouble(ballNumStr);
                if(value <= 0 || value != Math.floor(value)) {
                    YTDToast.toast(getContext().getString(R.string.ball_num_must_be_positive));
                    break;
                }
            } else {
                YTDToast.toast(getContext().getString(R.string.bearing_input_ball_num_hint));
                break;
            }

            String ballDiamaterStr = ballDiameterInput.getValue();
            if(!TextUtils.isEmpty(ballDiamaterStr)) {
                if(YTDParseUtil.parseFloat(ballDiamaterStr) <= 0) {
                    YTDToast.toast(getContext().getString(R.string.ball_diam_must_be_positive));
                    break;
                }
            } else {
                YTDToast.toast(getContext().getString(R.string.bearing_input_ball_diam_hint));
                break;
            }

            // Reached only when every check above passed without breaking.
            rcRet = true;
        } while (false);

        return rcRet;
    }

    /**
     * Each input that is bound is copied into a new model: the two texts as they are, the ball
     * count through parseInt, and the diameters through parseFloat.
     */
    private YtdBearingParameterModel getParameterModel() {
        YtdBearingParameterModel model = new YtdBearingParameterModel();
        if(brandInput != null)
            model.setBrand(brandInput.getValue());
        if(modelInput != null)
            model.setModel(modelInput.getValue());
        if(outerDiameterInput != null)
            model.setBearingDo(YTDParseUtil.parseFloat(outerDiameterInput.getValue()));
        if(innerDiameterInput != null)
            model.setBearingDi(YTDParseUtil.parseFloat(innerDiameterInput.getValue()));
        if(ballNumInput != null)
            model.setBallNum(YTDParseUtil.parseInt(ballNumInput.getValue()));
        if(ballDiameterInput != null)
            model.setBallDia(YTDParseUtil.parseFloat(ballDiameterInput.getValue()));

        return model;
    }

    /**
     * Only the close icon in this class triggers onCancel, and onConfirm receives a model that
     * passed checkParam.
     */
    public interface BearingSelectClickListener {
        void onCancel();
        void onConfirm(YtdBearingParameterModel model);
    }
}
