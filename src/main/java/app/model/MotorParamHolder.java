/*
 * Event carrying a motor parameter model together with the index of the motor it belongs to.
 */
package app.model;

import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

/** 电机参数快照对象（event） */
public final class MotorParamHolder implements BaseEvent {
    public YtdMotorParameterModel motorParam;
    public int motorIndex;
}
