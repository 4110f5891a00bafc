/*
 * Gson TypeToken subclass that keeps List<YtdBearingModel> available at runtime when converting
 * search result rows.
 */
package com.tellabex.emdoctor.viewmodel.bearing;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;

import java.util.List;

class BearingSearchListToken extends TypeToken<List<YtdBearingModel>> {
    public BearingSearchListToken() {}
}
