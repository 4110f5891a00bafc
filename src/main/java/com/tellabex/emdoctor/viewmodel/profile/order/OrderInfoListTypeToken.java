/*
 * Gson type token carrying List of YtdOrderInfo, which erasure would otherwise lose;
 * requestOrderPage uses it to convert response rows.
 */
package com.tellabex.emdoctor.viewmodel.profile.order;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.YtdOrderInfo;

import java.util.List;

class OrderInfoListTypeToken extends TypeToken<List<YtdOrderInfo>> {

    public OrderInfoListTypeToken() {
    }
}
