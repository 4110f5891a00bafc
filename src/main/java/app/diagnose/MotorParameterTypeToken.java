/*
 * Gson TypeToken subclass whose getType yields YtdMotorParameterModel for JSON conversion calls.
 */
package app.diagnose;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

class MotorParameterTypeToken extends TypeToken<YtdMotorParameterModel> {

    public MotorParameterTypeToken() {
    }
}
