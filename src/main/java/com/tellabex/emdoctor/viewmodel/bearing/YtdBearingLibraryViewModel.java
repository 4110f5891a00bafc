/*
 * View model for browsing one bearing library: it pages bearings from the portal service, loads
 * one bearing's detail and saves bearing parameters. loadBearingPage needs bearingLib set and
 * fills loadedBearings and noMoreData. loadBearingDetail needs bearing set and hands this view
 * model and its TaskCompletionSource to BearingParameterCallback. Detail and save requests
 * continue their task through bolts on the UI thread and end in a continueWith step that runs
 * whether or not the earlier steps succeeded.
 */
package com.tellabex.emdoctor.viewmodel.bearing;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;

import app.net.HttpClient;
import app.net.ResultListener;

import app.dispatch.BoolCallbackTask;
import app.dispatch.PayResultHandler;

import bearing.callback.BearingParameterCallback;
import bearing.callback.CallbackDispatcher;
import bearing.callback.ForwardCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.TaskCompletionSource;

import bolts.Task;

public class YtdBearingLibraryViewModel extends BaseViewModel {

    public final ArrayList<YtdBearingLibModel> bearingItems = new ArrayList<>();

    public YtdBearingLibModel bearingLib;
    public YtdBearingModel bearing;
    public YtdBearingParameterModel bearingParam;

    /**
     * Set only by loadBearingPage after a successful response; a failed request leaves the
     * previous value.
     */
    public boolean noMoreData;

    public final ArrayList<YtdBearingModel> loadedBearings = new ArrayList<>();

    public int pageNo;

    public YtdBearingLibraryViewModel(Application application) {
        super(application);
    }

    /**
     * Requires bearingLib to be non-null, because its code is read unguarded. The page size is
     * fixed at 15, and pageNo is sent as it stands.
     */
    public final Task<Boolean> loadBearingPage(Context context) {

        TaskCompletionSource task = new TaskCompletionSource();

        HashMap parameters = new HashMap<>();
        parameters.put("bearingLibCode", bearingLib.getBearingLibCode());
        parameters.put("pageNo", pageNo);
        parameters.put("pageSize", 15);

        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/design/queryBearingList", parameters, new androidx.biometric.m_2(2) {
                    @Override
                    public final void a(Map response, boolean success) {
                        if (success) {

                            List<Map<String, Object>> list = (List<Map<String, Object>>) response.get("rows");
                            if (list != null) {
                                // A null conversion becomes an empty list, so the clear and addAll
                                // below still run for an empty page.
                                List<YtdBearingModel> bearings = (List<YtdBearingModel>) YTDJsonUtils.objectToType(list, new BearingModelListToken().getType());

                                if (bearings == null) {
                                    bearings = new ArrayList<>();
                                }

                                // Page 1 (or anything lower) replaces the list, while later pages
                                // append. For example, with a total of 32, pages 1, 2 and 3 leave
                                // 15, 30 and 32 items, and noMoreData turns true on page 3.
                                if (pageNo <= 1) {
                                    loadedBearings.clear();
                                }
                                loadedBearings.addAll(bearings);

                                // noMoreData is true exactly when the loaded count equals the
                                // server's total.
                                noMoreData = loadedBearings.size() == YTDMapUtils.valueOf(response, "total");
                            } else {
                                // A successful response without rows undoes one step of paging.
                                // noMoreData is then true only when the server total is 0.
                                --pageNo;
                                noMoreData = YTDMapUtils.valueOf(response, "total") == 0;

                            }
                        }
                        // Runs on failure as well, so the returned task always completes, with
                        // false for a failed request.
                        task.setResult(success);
                    }
                });

        return (Task) task.getTask();
    }

    /**
     * Requires bearing to be non-null. Steps chained with onSuccess run only if the callback
     * completes the task successfully, while the continueWith step runs regardless.
     */
    public final void loadBearingDetail(Context context, ResultListener resultListener) {
        TaskCompletionSource task = new TaskCompletionSource();
        HashMap parameters = new HashMap<>();
        parameters.put("bearingCode", bearing.getBearingCode());

        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/design/queryBearingDetail", parameters, new BearingParameterCallback(this, task));
        ((Task) task.getTask()).onSuccess(new CallbackDispatcher(resultListener, 0), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolCallbackTask(resultListener, 2));

    }

    /**
     * bearingCode is sent only when the current bearing has a non-empty code; otherwise the
     * request carries only the fields taken from the parameter argument, which must be non-null.
     */
    public final void saveBearing(Context context, YtdBearingParameterModel parameter, ResultListener resultListener) {
        TaskCompletionSource task = new TaskCompletionSource();
        HashMap parameters = new HashMap<>();
        if (bearing != null && !TextUtils.isEmpty(bearing.getBearingCode())) {
            parameters.put("bearingCode", bearing.getBearingCode());
        }
        parameters.put("brand", parameter.getBrand());
        parameters.put("model", parameter.getModel());
        parameters.put("bearingDi", parameter.getBearingDi());
        parameters.put("bearingDo", parameter.getBearingDo());
        parameters.put("ballDia", parameter.getBallDia());
        parameters.put("ballNum", parameter.getBallNum());
        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/design/saveBearingInfo", parameters, new ForwardCallback(task));
        ((Task) task.getTask()).onSuccess(new BoolCallbackTask(resultListener, 1), Task.UI_THREAD_EXECUTOR)
                .continueWith(new PayResultHandler(1, resultListener));
    }

    /**
     * Matches either the literal "CUSTOM" or the escaped library name. A null library name yields
     * false, because equals is called on the constants, but model itself must be non-null.
     */
    public final boolean isCustomLib(YtdBearingLibModel model) {
        return "CUSTOM".equals(model.getBearingLibName())
                || "\u81ea\u5b9a\u4e49".equals(model.getBearingLibName());
    }
}
