/*
 * Event carrying whether the bearing check is on, together with the bearing parameter model to
 * use.
 */
package app.model;

import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;

/** 轴承开关与参数状态对象（event） */
public final class BearingCheckHolder implements BaseEvent {
    public boolean enabled;
    public YtdBearingParameterModel bearingParam;
}
