/*
 * Event that passes a list of motor models to whoever receives it.
 */
package app.model;

import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

/** 电机列表快照对象（event） */
public final class MotorListHolder implements BaseEvent {
    public List<YtdMotorModel> motorList;
}
