/*
 * Gson TypeToken subclass that keeps List<YtdBearingModel> available at runtime when converting
 * library page rows.
 */
package com.tellabex.emdoctor.viewmodel.bearing;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;

import java.util.List;

class BearingModelListToken extends TypeToken<List<YtdBearingModel>> {
    public BearingModelListToken() {}
}
