/*
 * Gson type token for YtdAnalyzerStatisticModel, used by StatisticCallback to convert the reply
 * entity.
 */
package app.dispatch;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.common.account.YtdAnalyzerStatisticModel;

class StatisticModelToken extends TypeToken<YtdAnalyzerStatisticModel> {

}
