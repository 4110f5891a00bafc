/*
 * Gson TypeToken subclass that keeps the ArrayList<YTDHomeInformationModel> generic type available
 * at runtime for converting news rows.
 */
package com.tellabex.emdoctor.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.YTDHomeInformationModel;

import java.util.ArrayList;

class HomeInformationListToken extends TypeToken<ArrayList<YTDHomeInformationModel>> {
    public HomeInformationListToken() {}
}
