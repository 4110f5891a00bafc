/*
 * Gives Gson a runtime Type for List<YtdMotorModel>, used to convert motorModelInfoList.
 */
package app.motormodel;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

class MotorModelListToken extends TypeToken<List<YtdMotorModel>>{}
