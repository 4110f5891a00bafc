/*
 * Backs a motor parameter entry form. Seven BindingState rows describe the parameters. The
 * constructor gives them default hints, input types and flags, and bindMotorParameters later
 * writes titles and values into them from a YtdMotorParameterModel. The static saveMotorParameters
 * posts a parameter model to the server and hands back a Task tied to a TaskCompletionSource that
 * a FlagCallback receives. The bearing fields, the edit and saved flags, and the save and error
 * callbacks are plain public state for the screen to read and set.
 */
package com.tellabex.emdoctor.viewmodel.diagnose;

import android.app.Application;
import android.text.InputType;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.tools.YTDMapUtils;

import command.ActionCallback;
import bolts.TaskCompletionSource;
import app.diagnose.FlagCallback;
import app.motor.ui.BindingState;
import app.net.HttpClient;
import bolts.Task;

import java.util.HashMap;
import java.util.Map;

public class YtdInputMotorParameterViewModel extends BaseViewModel {
    /** 是否为编辑模式 */
    public boolean isEditMode;
    /** 轴承参数 */
    public YtdBearingParameterModel frontBearing;
    public YtdBearingParameterModel rearBearing;
    /** 是否已保存 */
    public boolean isSaved;

    /** 保存操作事件 */
    public final ActionCallback saveEvent = new ActionCallback();
    /** 错误消息事件 */
    public final ActionCallback errorEvent = new ActionCallback();

    public final BindingState motorType = new BindingState();
    public final BindingState modelNumber = new BindingState();
    public final BindingState ratedPower = new BindingState();
    public final BindingState runSpeed = new BindingState();
    public final BindingState phaseNum = new BindingState();
    public final BindingState slotNum = new BindingState();
    public final BindingState windingType = new BindingState();

    public YtdInputMotorParameterViewModel(Application application) {
        super(application);

        // 默认的提示信息
        modelNumber.message.set(h1_2.v(R.string.hint_input_model));
        ratedPower.message.set(h1_2.v(R.string.hint_input_rated_power));
        runSpeed.message.set(h1_2.v(R.string.hint_input_run_speed));
        phaseNum.message.set(h1_2.v(R.string.hint_input_phase));
        slotNum.message.set(h1_2.v(R.string.hint_input_slot));

        // 默认的输入类型
        ratedPower.progress.set(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        runSpeed.progress.set(InputType.TYPE_CLASS_NUMBER);
        phaseNum.progress.set(InputType.TYPE_CLASS_NUMBER);
        slotNum.progress.set(InputType.TYPE_CLASS_NUMBER);

        // Only the model, speed, phase and slot rows get the loading flag set. Rated power, motor
        // type and winding type keep their default.
        modelNumber.loading.set(true);
        runSpeed.loading.set(true);
        phaseNum.loading.set(true);
        slotNum.loading.set(true);
    }

    /**
     * Posts the motor parameters to saveMotorInfo. The holder is shared with the FlagCallback, and
     * its getTask() is returned cast to Task.
     */
    public static Task saveMotorParameters(YtdInputMotorParameterActivity activity, YtdMotorParameterModel param) {
        // Callers receive the task before the request finishes, so any result has to be read from
        // the task, depending on how FlagCallback resolves this holder.
        TaskCompletionSource holder = new TaskCompletionSource();

        // The request body puts the model number at top level under motorModel and the whole
        // model, turned into a map, under paramData.
        HashMap<String, Object> args = new HashMap<>();
        args.put("motorModel", param.getModelNumber());
        Map<String, Object> paramData = YTDMapUtils.objectToMap(param);

        // 电机名称与绕组类型均以 "1" 提交
        String motorName = param.getMotorName();
        motorName.equals(h1_2.v(R.string.motor_parameter_name_pmsm));
        // This put, like the windingType put below, overwrites the entry that objectToMap produced
        // from the model.
        paramData.put("motorName", "1");

        String windingType = param.getWindingType();
        h1_2.v(R.string.motor_parameter_whole_winding).equals(windingType);
        paramData.put("windingType", "1");

        args.put("paramData", paramData);
        // The activity goes in as the first argument of the post, and the callback gets the holder
        // whose task is returned below.
        HttpClient.getInstance().post(activity, "portal/motorNoiseAnalyzer/service/design/saveMotorInfo", args, new FlagCallback(holder));

        // getTask() is cast to the raw Task type, so the returned task carries no generic result
        // type and callers must cast any result themselves.
        return (Task) holder.getTask();
    }

    /**
     * Fills every row's title and subtitle. With a null motorParam the five editable rows get
     * empty subtitles, and when readonly is true those five rows get setVisible(false). Motor type
     * and winding type take fixed subtitles and get no setVisible call here. For example,
     * bindMotorParameters(null, true) leaves model, power, speed, phase and slot with empty
     * subtitles and not visible.
     */
    public final void bindMotorParameters(YtdMotorParameterModel motorParam, boolean readonly) {
        // 电机类型
        motorType.setTitle(h1_2.v(R.string.diagnose_motor_type));
        // The subtitle comes from a fixed string resource, whatever motorParam holds.
        motorType.setSubtitle(h1_2.v(R.string.motor_parameter_name_pmsm));
        // 型号
        modelNumber.setTitle(h1_2.v(R.string.diagnose_motor_model));
        modelNumber.setSubtitle(motorParam == null ? "" : motorParam.getModelNumber());
        modelNumber.setVisible(!readonly);
        // 额定功率
        ratedPower.setTitle(h1_2.v(R.string.diagnose_rated_power_unit));
        ratedPower.setSubtitle(motorParam == null ? "" : motorParam.getRatedPower());
        ratedPower.setVisible(!readonly);
        // 运转转速
        runSpeed.setTitle(h1_2.v(R.string.diagnose_run_speed_unit));
        runSpeed.setSubtitle(motorParam == null ? "" : motorParam.getRunSpeed());
        runSpeed.setVisible(!readonly);
        // 相数
        phaseNum.setTitle(h1_2.v(R.string.diagnose_phase));
        phaseNum.setSubtitle(motorParam == null ? "" : motorParam.getPhaseNum());
        phaseNum.setVisible(!readonly);
        // 槽数
        slotNum.setTitle(h1_2.v(R.string.diagnose_motor_slot));
        slotNum.setSubtitle(motorParam == null ? "" : motorParam.getSlotNum());
        slotNum.setVisible(!readonly);
        // 绕组类型
        windingType.setTitle(h1_2.v(R.string.diagnose_winding_type));
        // As with motor type, the subtitle is a fixed resource and ignores motorParam.
        windingType.setSubtitle(h1_2.v(R.string.motor_parameter_whole_winding));
    }
}
