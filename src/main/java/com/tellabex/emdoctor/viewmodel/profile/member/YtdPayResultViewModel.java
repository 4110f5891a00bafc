/*
 * Plain holder for an order number, payment status, method, message and parameter map; the public
 * fields start null, and this class never writes them.
 */
package com.tellabex.emdoctor.viewmodel.profile.member;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import java.util.Map;

/**
 * 支付结果ViewModel
 *
 */
public class YtdPayResultViewModel extends BaseViewModel {

    public String orderNo;
    public String payStatus;
    public String payMethod;
    public String payMessage;
    public Map<String, Object> payParams;

    public YtdPayResultViewModel(@NonNull Application application) {
        super(application);
    }


}
