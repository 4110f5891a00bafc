/*
 * Event wrapping one motor parameter model, with no other data.
 */
package app.model;

import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

/** 电机参数快照对象（event） */
public final class MotorParamEvent implements BaseEvent {
    public YtdMotorParameterModel motorParam;
}
