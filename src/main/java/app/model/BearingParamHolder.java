/*
 * Event that carries one bearing parameter model as a snapshot for its receivers.
 */
package app.model;

import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;

/** 轴承参数快照对象（event） */
public final class BearingParamHolder implements BaseEvent {
    public YtdBearingParameterModel bearingParam;
}
