/*
 * Gives Gson a runtime Type for YtdMotorParameterModel, used when paramData is converted.
 */
package app.motormodel;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

class MotorParameterToken extends TypeToken<YtdMotorParameterModel> {}
