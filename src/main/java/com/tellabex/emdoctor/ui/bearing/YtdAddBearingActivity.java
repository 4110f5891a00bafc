/*
 * Add-bearing form screen that runs in one of two modes. When a bearingModel arrives through
 * routing, onPostSetup fills the six inputs from it and hides the add button, so the screen only
 * shows those values. When there is no model, the add button is visible. Its throttled click
 * validates the inputs in order and stops at the first bad one with a toast. If all pass, it
 * builds a YtdBearingParameterModel, posts it on the default EventBus inside a BearingParamHolder
 * and closes, so a subscriber such as the library screen can save it.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingViewModel;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDToast;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.databinding.BearingParamBinding;
import app.model.BearingParamHolder;
import ui.input.ThrottledClickListener;
import app.util.CommonHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加轴承界面
 */
@Route(path = "/user/bearing/addBearing")
public class YtdAddBearingActivity extends YtdBaseActivity {
    public static final int NO_VALUE = 0;
    @Autowired
    public boolean isAddBearing;
    /**
     * Injected by ARouter; non-null switches the screen to display mode, with the inputs prefilled
     * and the add button gone.
     */
    @Autowired
    public YtdBearingParameterModel bearingModel;//轴承参数


    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_add_bearing;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdBearingViewModel.class);
    }

    @Override
    public final void onPostSetup() {
        //标题栏高度 = 状态栏高度 + 50dp
        int statusBarHeight = YTDUIStatusBarHelper.getStatusBarHeight(this);
        // binding is cast to BearingParamBinding throughout, so the layout from getLayoutId must
        // produce that binding type.
        ViewGroup.LayoutParams layoutParams = ((BearingParamBinding) binding).topStatus.getLayoutParams();
        // getDimension returns pixels as a float and is truncated before adding; for example a 72
        // px status bar plus 150.0 px gives 222 px, so the bar sits below the system status bar.
        layoutParams.height = statusBarHeight + (int) getResources().getDimension(R.dimen.dp_50);

        // Numeric fields go through CommonHelper.formatRounded, while the ball count is shown with
        // String.valueOf as a whole number.
        if (bearingModel != null) {
            ((BearingParamBinding) binding).inputBrand.setValue(bearingModel.getBrand());
            ((BearingParamBinding) binding).inputModel.setValue(bearingModel.getModel());
            ((BearingParamBinding) binding).inputOutdiam.setValue(CommonHelper.formatRounded(bearingModel.getBearingDo()));
            ((BearingParamBinding) binding).inputIndiam.setValue(CommonHelper.formatRounded(bearingModel.getBearingDi()));
            ((BearingParamBinding) binding).inputBallNum.setValue(String.valueOf(bearingModel.getBallNum()));
            ((BearingParamBinding) binding).inputBallDiam.setValue(CommonHelper.formatRounded(bearingModel.getBallDia()));
            ((BearingParamBinding) binding).btnAddBearing.setVisibility(View.GONE);
        }else {
            ((BearingParamBinding) binding).btnAddBearing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
        //添加轴承
        ((BearingParamBinding) binding).btnAddBearing.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // Each check below returns after its toast, so only the first failing field is
                // reported and nothing is posted until every rule holds.
                BearingParamBinding bearingBinding = (BearingParamBinding) binding;
                float min;

                //品牌
                //不能为空判断
                if (TextUtils.isEmpty(bearingBinding.inputBrand.getValue())){
                    YTDToast.toast(getString(R.string.bearing_input_brand_hint));
                    return;
                }

                //型号
                //不能为空判断
                if (TextUtils.isEmpty(bearingBinding.inputModel.getValue())){
                    YTDToast.toast(getString(R.string.bearing_input_model_hint));
                    return;
                }

                //外直径
                //不能为空判断
                if (TextUtils.isEmpty(bearingBinding.inputOutdiam.getValue())) {
                    YTDToast.toast(getString(R.string.bearing_input_outdiam_hint));
                    return;
                }
                //外直径>0判断
                if (YTDParseUtil.parseFloat(bearingBinding.inputOutdiam.getValue()) <= 0) {
                    YTDToast.toast(getString(R.string.outdiam_must_be_positive));
                    return;
                }

                //内直径判断
                //不能为空判断
                if (TextUtils.isEmpty(bearingBinding.inputIndiam.getValue())) {
                    YTDToast.toast(getString(R.string.bearing_input_indiam_hint));
                    return;
                }
                //内直径>0判断
                if (YTDParseUtil.parseFloat(bearingBinding.inputIndiam.getValue()) <= 0) {
                    YTDToast.toast(getString(R.string.indiam_must_be_positive));
                    return;
                }
                //外直径须大于内直径
                if (YTDParseUtil.parseFloat(bearingBinding.inputIndiam.getValue()) >= YTDParseUtil.parseFloat(bearingBinding.inputOutdiam.getValue())){
                    YTDToast.toast(getString(R.string.outdiam_must_be_greater_than_indiam));
                    return;
                }

                //球数判断
                if (TextUtils.isEmpty(bearingBinding.inputBallNum.getValue())) {
                    YTDToast.toast(getString(R.string.bearing_input_ball_num_hint));
                    return;
                }
                //球数为大于零的正整数
                double ballNum = YTDParseUtil.parseDouble(bearingBinding.inputBallNum.getValue());
                // The count must be positive and whole: "8" passes, "8.5" fails because floor(8.5)
                // is 8, and "0" fails the > 0 test.
                if (!(ballNum > 0.0 && ballNum == Math.floor(ballNum))) {
                    YTDToast.toast(getString(R.string.ball_num_must_be_positive));
                    return;
                }

                //球直径
                //不能为空判断
                if (TextUtils.isEmpty(bearingBinding.inputBallDiam.getValue())) {
                    YTDToast.toast(getString(R.string.bearing_input_ball_diam_hint));
                    return;
                }
                // min holds the parsed ball diameter, which must be strictly positive.
                min = YTDParseUtil.parseFloat(bearingBinding.inputBallDiam.getValue());
                //最小值
                if (min <= 0) {
                    YTDToast.toast(getString(R.string.ball_diam_must_be_positive));
                    return;
                }

                // The model is rebuilt from the current input text, not from bearingModel, so
                // edits typed into the fields are what gets posted.
                BearingParamHolder holder = new BearingParamHolder();
                YtdBearingParameterModel model = new YtdBearingParameterModel();
                model.setBrand(bearingBinding.inputBrand.getValue());
                model.setModel(bearingBinding.inputModel.getValue());
                model.setBearingDo(YTDParseUtil.parseFloat(bearingBinding.inputOutdiam.getValue()));
                model.setBearingDi(YTDParseUtil.parseFloat(bearingBinding.inputIndiam.getValue()));
                model.setBallNum(YTDParseUtil.parseInt(bearingBinding.inputBallNum.getValue()));
                model.setBallDia(YTDParseUtil.parseFloat(bearingBinding.inputBallDiam.getValue()));
                holder.bearingParam = model;
                // YtdBearingLibraryActivity.onMessageEvent picks up this holder on the main thread
                // and saves holder.bearingParam through its view model.
                EventBus.getDefault().post(holder);
                // finish runs after the post, so the form closes whether or not a subscriber is
                // registered.
                finish();
            }
        });

        //返回
        ((BearingParamBinding) binding).btnBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // Back closes the form without posting anything.
                finish();
            }
        });
    }
}
