/*
 * Handles the bearing parameter dialog on the search screen. On confirm it stores the parameters
 * on the search view model and posts them, with the selected bearing's code, to the
 * saveBearingInfo endpoint. The HTTP callback completes a Bolts TaskCompletionSource, and the
 * resulting task drives two continuations that both wrap the same a_2 dispatcher.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.text.TextUtils;

import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;

import bearing.callback.ForwardCallbackTwo;

import java.util.HashMap;

import bolts.TaskCompletionSource;

import bolts.Task;

import app.dispatch.BoolResultDispatcher;

import app.dispatch.TabDispatcher;

import app.net.HttpClient;

public final class SearchBearingParameterListener implements BearingParamDialog.BearingSelectClickListener {
    public final YtdSearchBearingActivity activity;

    public SearchBearingParameterListener(YtdSearchBearingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(YtdBearingParameterModel model) {
        YtdSearchBearingViewModel searchViewModel = (YtdSearchBearingViewModel) activity.viewModel;
        searchViewModel.bearingParam = model;
        com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2 dispatcher = new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(7,
                this);
        TaskCompletionSource taskHolder = new TaskCompletionSource();
        HashMap params = new HashMap<>();
        YtdBearingModel bearing = searchViewModel.bearing;
        // The code is sent only when a bearing is selected and its code is non-empty; otherwise
        // the request carries just the dialog's fields.
        if (bearing != null && !TextUtils.isEmpty(bearing.getBearingCode())) {
            params.put("bearingCode", searchViewModel.bearing.getBearingCode());
        }
        params.put("brand", model.getBrand());
        params.put("model", model.getModel());
        params.put("bearingDi", model.getBearingDi());
        params.put("bearingDo", model.getBearingDo());
        params.put("ballDia", model.getBallDia());
        params.put("ballNum", model.getBallNum());
        // ForwardCallbackTwo settles taskHolder when the request ends. onSuccess then runs
        // BoolResultDispatcher on the UI thread only if the task succeeded. continueWith runs
        // TabDispatcher afterwards in every case, on the thread that finished the previous step.
        HttpClient.getInstance().post(activity, "portal/motorNoiseAnalyzer/service/design/saveBearingInfo", params,
                new ForwardCallbackTwo(taskHolder));
        ((Task) taskHolder.getTask())
                .onSuccess(new BoolResultDispatcher(4, dispatcher), Task.UI_THREAD_EXECUTOR)
                .continueWith(new TabDispatcher(4, dispatcher));
    }

    @Override
    public void onCancel() {

    }
}
