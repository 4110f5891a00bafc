/*
 * Gives Gson a runtime Type for YtdMotorParameterModel, used when search paramData is converted.
 */
package app.motormodel;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

class SearchParameterToken extends TypeToken<YtdMotorParameterModel> {}
