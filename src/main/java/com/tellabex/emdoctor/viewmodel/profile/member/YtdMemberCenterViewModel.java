/*
 * Holds observable flags and price text, several ActionCallback commands, list holders, and public
 * fields for SKU, order and payment data. selectSku records the chosen SKU and rewrites priceText
 * from its currency and current price. The static querySkuList asks the server for the SKUs of one
 * SPU number and fills a caller-supplied list, completing a Bolts Task through SkuListCallback.
 */
package com.tellabex.emdoctor.viewmodel.profile.member;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDStringUtils;

import bolts.TaskCompletionSource;
import app.member.SkuListCallback;
import app.net.HttpClient;

import command.ActionCallback;

import bolts.Task;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 会员中心ViewModel
 *
 */
public class YtdMemberCenterViewModel extends BaseViewModel {

    public final ObservableField<Boolean> loadingFlag = new ObservableField<>(false);
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableField<Boolean> vipFlag = new ObservableField<>(false);
    public final ActionCallback payCommand = new ActionCallback();
    public final ActionCallback renewCommand = new ActionCallback();
    public final ActionCallback upgradeCommand = new ActionCallback();
    public final ActionCallback agreementCommand = new ActionCallback();
    public final ActionCallback detailCommand = new ActionCallback();
    public final ObservableField<Boolean> showDiscountFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> showRenewFlag = new ObservableField<>(false);
    public final ArrayList packageList = new ArrayList<>();
    public final ArrayList benefitList = new ArrayList<>();

    public ArrayList skuList;
    public YtdSkuInfoModel selectedSku;
    public String skuId;
    public ArrayList orderSkuList;
    public String orderNo;
    public Map<String, Object> payParams;
    public String payUrl;

    public YtdMemberCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * skuInfoModel must be non-null, since its getters are called. The text is the helper result
     * for the currency unit followed by the current price rounded to 2 places HALF_UP, e.g.
     * 3.14159 gives 3.14; priceText.set then notifies bindings.
     */
    public final void selectSku(YtdSkuInfoModel skuInfoModel) {
        selectedSku = skuInfoModel;
        StringBuilder sb = android.support.v4.media.a_2.f(YTDStringUtils.getCurrencyUnit(skuInfoModel.getCurrency()));
        sb.append(YTDArithHelper.roundToString(skuInfoModel.getCurrentPrice(), 2, RoundingMode.HALF_UP));
        priceText.set(sb.toString());
    }

    /**
     * results is filled asynchronously: it and the holder both go to SkuListCallback, and the
     * returned Task is the holder's, so read results after the Task completes, not when this
     * method returns.
     */
    public static Task querySkuList(Context context, String SpuNo, ArrayList results) {
        TaskCompletionSource holder = new TaskCompletionSource();
        HashMap map = com.paypal.checkout.paymentbutton.a_2.i("spuNo", SpuNo);
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/goods/querySkuList", map, new SkuListCallback(results, holder));
        return (Task) holder.getTask();
    }
}
