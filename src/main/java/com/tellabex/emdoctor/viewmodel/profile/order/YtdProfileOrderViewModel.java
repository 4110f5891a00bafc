/*
 * Loads orders page by page from the queryOrder endpoint into orderList. fetchFirstPage resets
 * pageNo to 1 and lastPage to false, then calls requestOrderPage, which sends the status filter,
 * page number and page size 10. Once the response is merged, it completes a Bolts Task with the
 * request's success flag. The first page replaces orderList, later pages append, and lastPage
 * turns true when the list size equals the server's total.
 */
package com.tellabex.emdoctor.viewmodel.profile.order;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;

import app.dispatch.BoolResultDispatcher;
import app.dispatch.TabDispatcher;
import bolts.TaskCompletionSource;
import app.net.HttpClient;
import app.net.ResultListener;

import command.ActionCallback;

import bolts.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单ViewModel
 *
 */
public class YtdProfileOrderViewModel extends BaseViewModel {
    public String orderNo;
    public String payUrl;
    public String orderStatus;
    /**
     * The pay method chosen for selectedOrder (PayMethodSelectListener).
     */
    public String endTime;
    /**
     * pageNo is 1-based; fetchFirstPage sets it to 1, and requestOrderPage sends it unchanged.
     */
    public int pageNo;
    public boolean lastPage;
    public final ActionCallback loadingState = new ActionCallback();
    public final ActionCallback refreshCommand = new ActionCallback();
    public final ArrayList<YtdOrderInfo> orderList = new ArrayList<>();
    public Map<String, Object> queryParams;
    public YtdOrderInfo selectedOrder;


    public YtdProfileOrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Paging is reset before the request so the callback clears orderList instead of appending.
     * onSuccess skips only faulted or cancelled tasks, and requestOrderPage always completes with
     * a result, so the first dispatcher also receives false results; the second runs regardless.
     */
    public final void fetchFirstPage(Context context, ResultListener listener) {
        this.pageNo = 1;
        this.lastPage = false;
        Task task = this.requestOrderPage(context);
        // The first continuation runs on Task.UI_THREAD_EXECUTOR; the second is chained onto
        // it.
        Task next = task.onSuccess(new BoolResultDispatcher(14, listener), Task.UI_THREAD_EXECUTOR);
        TabDispatcher tabDispatcher = new TabDispatcher(13, listener);
        next.continueWith(tabDispatcher);
    }

    public final Task<Boolean> requestOrderPage(Context context) {
        TaskCompletionSource holder = new TaskCompletionSource();
        HashMap params = new HashMap();
        // time range and order name filters are never set
        if (!TextUtils.isEmpty(null)) {
            params.put("endTime", null);
        }

        if (!TextUtils.isEmpty(null)) {
            params.put("startTime", null);
        }
        if (!TextUtils.isEmpty(null))
            params.put("orderName", null);


        // Of the filters, only orderStatus is sent, and only when non-empty; pageNo and pageSize
        // are always sent.
        if (!TextUtils.isEmpty(orderStatus)) {
            params.put("orderStatus", orderStatus);
        }

        params.put("pageNo", pageNo);
        int i = 10;
        params.put("pageSize", i);

        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/goods/queryOrder", params, new androidx.biometric.m_2(2) {
            @Override
            public final void a(Map result, boolean success) {
                if (success) {
                    List rows = (List) result.get("rows");
                    if (rows != null) {
                        // Each row becomes a YtdOrderInfo through the type token; a null
                        // conversion falls back to an empty list so addAll never gets null.
                        List orders = (List) YTDJsonUtils.objectToType(rows, new OrderInfoListTypeToken().getType());
                        if (orders == null) {
                            orders = new ArrayList<>();
                        }
                        // Page 1, or 0 after a step back, replaces the list; higher pages append.
                        if (pageNo <= 1) {
                            orderList.clear();
                        }
                        orderList.addAll(orders);
                        // With pageSize 10 and total 25, pages 1, 2 and 3 bring the size to 10, 20
                        // and 25, so lastPage turns true only after page 3.
                        lastPage = orderList.size() == YTDMapUtils.valueOf(result, "total");
                    } else {
                        // nothing returned for this page, step back
                        pageNo--;
                        // With no rows, lastPage is true only when the server reports a total of
                        // 0; after fetchFirstPage, pageNo drops from 1 to 0.
                        lastPage = YTDMapUtils.valueOf(result, "total") == 0;
                    }
                }
                // The Task is completed on every callback, with false on failure, so continuations
                // always run; on failure, orderList, pageNo and lastPage stay as they were.
                holder.setResult(success);
            }
        });
        return (Task) holder.getTask();
    }
}
