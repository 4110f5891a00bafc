/*
 * Carries the full generic type List<YtdBearingLibModel> at runtime for JSON conversion.
 */
package bearing.callback;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;

import java.util.List;

/**
 * 轴承库列表的 Gson 类型
 */
class BearingLibListType extends TypeToken<List<YtdBearingLibModel>> {
    public BearingLibListType() {
    }
}
