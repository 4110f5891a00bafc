/*
 * Screen for entering or editing a motor's parameters: pole count, rated speed, rated frequency,
 * switch frequency and optional front and back bearings with contact angles. Launch extras are
 * injected into the three autowired fields. initData then wires listeners and observers and
 * registers with EventBus, and onPostSetup fills the inputs from parameterModel and picks the
 * title and button text from paramDest and isCaseModel. A chosen bearing or a whole motor model
 * arrives as an EventBus event handled by onMessageEvent. collectModel turns the current inputs
 * into a new model, and finishWithResult posts a result tagged with paramDest before closing.
 */
package com.tellabex.emdoctor.ui.diagnose;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.view.YTDParameterInput;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.ui.dialog.GreyConfirmDialog;

import app.listener.ActionRouter;
import app.listener.MultiEventListener;
import app.listener.MultiListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.shell.ContentLayoutHelper;

import app.databinding.MotorParameterBinding2;

import org.greenrobot.eventbus.ThreadMode;

import app.motor.ui.MotorParameterInputListener;
import app.motor.ui.RouteChangeObserver;

import app.ui.observers.ViewStateObserver;

import app.router.RouteRequest;

import app.model.BaseEvent;
import app.model.BearingCheckHolder;
import app.model.MotorParamHolder;
import app.model.MotorParamEvent;

@Route(path = "/user/diagnose/inputMotorParameter")
public class YtdInputMotorParameterActivity extends YtdBaseActivity<MotorParameterBinding2, YtdInputMotorParameterViewModel> {

    /**
     * Motor shown when the screen opens, or null for an empty form; when set, its contact angles
     * are also reused for bearings picked later in onMessageEvent.
     */
    @Autowired
    public YtdMotorParameterModel parameterModel;

    /**
     * Sent back as motorIndex in finishWithResult; the value 3 selects the product add or edit
     * titles in onPostSetup.
     */
    @Autowired
    public int paramDest;

    /**
     * When true and parameterModel is set, every input is made read-only and the edit-mode branch
     * of onPostSetup is skipped.
     */
    @Autowired
    public boolean isCaseModel;

    /**
     * Dismissed and cleared in onDestroy if it is set.
     */
    public GreyConfirmDialog loadingDialog;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_motor_parameter;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final YtdInputMotorParameterViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdInputMotorParameterViewModel.class);
    }

    @Override
    public final void initData() {
        // Observed with this activity as lifecycle owner, so delivery stops once the activity is
        // destroyed.
        viewModel.saveEvent.liveData.observe(this, new h_2(10, this));

        // Each of the four numeric inputs gets its own text change listener that holds this
        // activity.
        binding.poleNumInput.getEtValue().textChangeListener = new MultiEventListener(6, this);

        binding.ratedSpeedInput.getEtValue().textChangeListener = new ActionRouter(5, this);

        binding.ratedFrequencyInput.getEtValue().textChangeListener = new MultiListener(6, this);

        binding.switchFrequencyInput.getEtValue().textChangeListener = new MotorParameterInputListener(this);

        viewModel.errorEvent.liveData.observe(this, new ViewStateObserver(16, this));

        viewModel.modelNumber.hintText.observe(this, new RouteChangeObserver(0));

        // Tapping the front bearing field opens the bearing library with isFront true; in
        // onMessageEvent, a BearingCheckHolder with enabled true is what binds a bearing to the
        // front inputs.
        binding.frontBearingInput.setSelectListener(new YTDParameterInput.SelectListener() {
            @Override
            public void onSelect() {
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/bearing/bearingLibrary");
                request.putBoolean("isFront", true);
                request.putBoolean("isSelectBearing", true);
                request.navigate();
            }

            // Keeps the front angle checkbox in step with the front bearing checkbox, so
            // unchecking the bearing also unchecks its angle.
            @Override
            public void onCheckedChange(boolean check) {
                binding.frontAngleInput.setChecked(check);
            }
        });

        // Same as the front listener but with isFront false, feeding the back bearing and back
        // angle inputs.
        binding.backBearingInput.setSelectListener(new YTDParameterInput.SelectListener() {
            @Override
            public void onSelect() {
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/bearing/bearingLibrary");
                request.putBoolean("isFront", false);
                request.putBoolean("isSelectBearing", true);
                request.navigate();
            }

            @Override
            public void onCheckedChange(boolean check) {
                binding.backAngleInput.setChecked(check);
            }
        });

        // constructed only for its effect on this activity
        new ContentLayoutHelper(this);
        // Needed for onMessageEvent to receive anything; it is balanced by the guarded unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onPostSetup() {
        // Header height is the status bar height plus the truncated dp_50 dimension, e.g. a 72 px
        // status bar and 150.0 px give 222 px.
        binding.container.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + ((int) getResources().getDimension(R.dimen.dp_50));
        // Called even when parameterModel is null, so the view model also sees the empty-form
        // case.
        viewModel.bindMotorParameters(parameterModel, isCaseModel);
        if (parameterModel != null) {
            binding.poleNumInput.setValue(parameterModel.getPoleNum());
            binding.ratedSpeedInput.setValue(parameterModel.getRatedSpeed());
            binding.ratedFrequencyInput.setValue(parameterModel.getRatedFrequency());
            binding.switchFrequencyInput.setValue(parameterModel.getSwitchFrequency());

            // Case models are shown read-only: isCaseModel true disables every input, false leaves
            // them editable.
            boolean caseModelEdit = !isCaseModel;
            binding.poleNumInput.setInputEnable(caseModelEdit);
            binding.ratedSpeedInput.setInputEnable(caseModelEdit);
            binding.ratedFrequencyInput.setInputEnable(caseModelEdit);
            binding.switchFrequencyInput.setInputEnable(caseModelEdit);

            // A bearing in the model checks both its box and its angle box, stores it in the view
            // model for collectModel, and shows its brand-model text and contact angle.
            if (parameterModel.getFrontBearing() != null) {
                binding.frontBearingInput.setChecked(true);
                binding.frontAngleInput.setChecked(true);
                viewModel.frontBearing = parameterModel.getFrontBearing();
                bindBearing(binding.frontBearingInput, binding.frontAngleInput, parameterModel.getFrontBearing(), parameterModel.getFrontContactAngle());
            } else {
                // With no front bearing, only the angle checkbox is cleared; the bearing checkbox
                // keeps its layout state.
                binding.frontAngleInput.setChecked(false);
            }
            binding.frontBearingInput.setInputEnable(caseModelEdit);
            binding.frontAngleInput.setInputEnable(caseModelEdit);

            if (parameterModel.getBackBearing() != null) {
                binding.backBearingInput.setChecked(true);
                binding.backAngleInput.setChecked(true);
                viewModel.rearBearing = parameterModel.getBackBearing();
                bindBearing(binding.backBearingInput, binding.backAngleInput, parameterModel.getBackBearing(), parameterModel.getBackContactAngle());
            } else {
                binding.backAngleInput.setChecked(false);
            }
            binding.backBearingInput.setInputEnable(caseModelEdit);
            binding.backAngleInput.setInputEnable(caseModelEdit);
        } else {
            binding.frontAngleInput.setChecked(false);
            binding.backAngleInput.setChecked(false);
        }

        // paramDest 3 gives product add text without a model or product edit text with one.
        // Otherwise an editable model gives the restart-diagnose edit screen with isEditMode true,
        // and every other case gives the diagnose screen with isEditMode false.
        if (paramDest == 3) {
            if (parameterModel != null) {
                //编辑重命名界面
                viewModel.modelNumber.setVisible(false);
                binding.titleView.setText(R.string.model_edit_product);
                binding.okButton.setText(R.string.model_ok);
            } else {
                //添加新产品界面
                viewModel.modelNumber.setVisible(true);
                binding.titleView.setText(R.string.model_add_product);
                binding.okButton.setText(R.string.model_ok);
            }
        } else if (parameterModel != null && !isCaseModel) {
            //编辑模式
            viewModel.modelNumber.setVisible(false);
            binding.titleView.setText(R.string.motor_parameter_edit_title);
            binding.okButton.setText(R.string.restart_diagnose);
            viewModel.isEditMode = true;
        } else {
            //检测界面
            if (!isCaseModel) viewModel.modelNumber.setVisible(true);
            binding.titleView.setText(R.string.model_diagnose);
            binding.okButton.setText(R.string.confirm_analyze);
            viewModel.isEditMode = false;
        }
    }

    @Override
    public final boolean interceptBackPress() {
        // Back always closes through finishWithResult(null), so subscribers still get a
        // MotorParamHolder carrying paramDest but no model.
        finishWithResult(null);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The isRegistered check limits the unregister to a subscriber that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Delivered on the main thread, so the binding is touched directly; only two event types are
     * acted on, and any other event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(this.getClass().getName(), "eventbus 接受消息");
        if (event instanceof MotorParamEvent) {
            YtdMotorParameterModel model = ((MotorParamEvent) event).motorParam;
            // A model from an event is always bound as not a case model, and the inputs keep
            // whatever enabled state onPostSetup gave them.
            viewModel.bindMotorParameters(model, false);
            binding.poleNumInput.setValue(model.getPoleNum());
            binding.ratedSpeedInput.setValue(model.getRatedSpeed());
            binding.ratedFrequencyInput.setValue(model.getRatedFrequency());
            binding.switchFrequencyInput.setValue(model.getSwitchFrequency());

            if (model.getFrontBearing() != null) {
                viewModel.frontBearing = model.getFrontBearing();
                binding.frontBearingInput.setChecked(true);
                binding.frontAngleInput.setChecked(true);
                bindBearing(binding.frontBearingInput, binding.frontAngleInput, model.getFrontBearing(), model.getFrontContactAngle());
            } else {
                // Unlike onPostSetup, a missing bearing here unchecks both the bearing and its
                // angle. The view model's bearing field keeps its old value, but collectModel
                // skips it while the box is unchecked.
                binding.frontBearingInput.setChecked(false);
                binding.frontAngleInput.setChecked(false);
            }

            if (model.getBackBearing() != null) {
                binding.backBearingInput.setChecked(true);
                binding.backAngleInput.setChecked(true);
                viewModel.rearBearing = model.getBackBearing();
                bindBearing(binding.backBearingInput, binding.backAngleInput, model.getBackBearing(), model.getBackContactAngle());
            } else {
                binding.backBearingInput.setChecked(false);
                binding.backAngleInput.setChecked(false);
            }
        } else if (event instanceof BearingCheckHolder) {
            YtdBearingParameterModel paramModel = ((BearingCheckHolder) event).bearingParam;
            // enabled picks the side: true binds to the front inputs, false to the back ones.
            boolean frontBearing = ((BearingCheckHolder) event).enabled;
            if (frontBearing) {
                viewModel.frontBearing = paramModel;
                // The contact angle comes from the launch parameterModel, not from the event; with
                // no launch model, null is passed and the angle input keeps its text.
                bindBearing(binding.frontBearingInput, binding.frontAngleInput, paramModel,
                        parameterModel != null ? parameterModel.getFrontContactAngle() : null);
            } else {
                viewModel.rearBearing = paramModel;
                bindBearing(binding.backBearingInput, binding.backAngleInput, paramModel,
                        parameterModel != null ? parameterModel.getBackContactAngle() : null);
            }
        }
    }

    /**
     * Shows the bearing as brand, hyphen and model, e.g. brand X and model 6205 give X-6205. A
     * null or empty angleVal leaves the angle input unchanged, and model must be non-null.
     */
    public static void bindBearing(YTDParameterInput bearingInput, YTDParameterInput angleInput,
                                   YtdBearingParameterModel model, String angleVal) {
        bearingInput.setValue(model.getBrand() + "-" + model.getModel());
        if (!TextUtils.isEmpty(angleVal)) angleInput.setValue(angleVal);
    }

    /**
     * The parameter shadows the parameterModel field, so the posted model is whatever the caller
     * passes, not the launch model. The holder is posted with paramDest as motorIndex before
     * finish() is called.
     */
    public final void finishWithResult(YtdMotorParameterModel parameterModel) {
        MotorParamHolder holder = new MotorParamHolder();
        holder.motorIndex = paramDest;
        holder.motorParam = parameterModel;
        EventBus.getDefault().post(holder);
        finish();
    }

    /**
     * Builds a fresh model on each call: the text fields come from the view model's subtitle
     * values and the four numeric fields from the inputs.
     */
    public final YtdMotorParameterModel collectModel() {
        YtdMotorParameterModel model = new YtdMotorParameterModel();
        model.setMotorName(viewModel.motorType.subtitle.get());
        model.setModelNumber(viewModel.modelNumber.subtitle.get());
        model.setRatedPower(viewModel.ratedPower.subtitle.get());
        model.setRunSpeed(viewModel.runSpeed.subtitle.get());
        model.setSlotNum(viewModel.slotNum.subtitle.get());
        model.setPhaseNum(viewModel.phaseNum.subtitle.get());
        model.setWindingType(viewModel.windingType.subtitle.get());
        model.setPoleNum(binding.poleNumInput.getValue());
        model.setRatedSpeed(binding.ratedSpeedInput.getValue());
        model.setRatedFrequency(binding.ratedFrequencyInput.getValue());
        model.setSwitchFrequency(binding.switchFrequencyInput.getValue());
        // A bearing and its contact angle are included only if its checkbox is checked and a
        // bearing has been chosen; otherwise both stay unset on the new model.
        if (binding.frontBearingInput.checked && viewModel.frontBearing != null) {
            model.setFrontBearing(viewModel.frontBearing);
            model.setFrontContactAngle(binding.frontAngleInput.getValue());
        }
        if (binding.backBearingInput.checked && viewModel.rearBearing != null) {
            model.setBackBearing(viewModel.rearBearing);
            model.setBackContactAngle(binding.backAngleInput.getValue());
        }
        return model;
    }

}
