/*
 * Gson type token capturing ArrayList of YTDHomeInformationModel, used by NavigationRowsCallback
 * to convert reply rows.
 */
package app.dispatch;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.YTDHomeInformationModel;

import java.util.ArrayList;

class HomeInformationListToken extends TypeToken<ArrayList<YTDHomeInformationModel>> {

}
