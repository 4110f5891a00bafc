/*
 * Listener for MotorParameterDialog; cancel and retry do nothing. On confirm it posts a
 * benefit-detail check for the user and passes the activity's view model and a
 * TaskCompletionSource to BenefitCheckCallback. The task read from that source gets a
 * TabDispatcher success step on the UI thread, then a CallbackDispatcher continueWith step, both
 * given the same callback.
 */
package app.motormodel.ui;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import bolts.TaskCompletionSource;

import app.motormodel.BenefitCheckCallback;

import bolts.Task;

import app.motor.ui.MotorParameterDialog;

import app.net.HttpClient;

import app.dispatch.TabDispatcher;

import bearing.callback.CallbackDispatcher;

/**
 * Dialog listener of the motor model list: on confirm it checks the user's
 * noise analyzer benefit and dispatches the result.
 */
public final class MotorBenefitCallback implements MotorParameterDialog.MotorParameterDialogListener {
    public final YtdMotorModelActivity activity;

    public MotorBenefitCallback(YtdMotorModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onConfirm() {
        YtdBaseActivity baseActivity = activity;
        // The cast assumes the activity's view model is a YtdMotorModelViewModel; any other type
        // throws ClassCastException here.
        YtdMotorModelViewModel viewModel = (YtdMotorModelViewModel) baseActivity.viewModel;
        com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2 callback = new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(13,
                this);
        // holder.getTask() is read right after post returns, so BenefitCheckCallback must have set it
        // by then or the cast below fails.
        TaskCompletionSource holder = new TaskCompletionSource();
        HashMap params = new HashMap<>();
        ArrayList benefits = new ArrayList<>();
        // The request body has the shape benefitList: [ { benefitCode: ... } ], one map per
        // benefit inside a list, here with a single entry.
        HashMap benefit = new HashMap<>();
        benefit.put("benefitCode", "noice_analyzer");
        benefits.add(benefit);
        params.put("benefitList", benefits);
        HttpClient.getInstance().post(baseActivity, "portal/motorNoiseAnalyzer/service/member/checkUserBenefitDetail", params,
                new BenefitCheckCallback(viewModel, holder));
        ((Task) holder.getTask())
                .onSuccess(new TabDispatcher(9, callback), Task.UI_THREAD_EXECUTOR)
                .continueWith(new CallbackDispatcher(callback, 9));
    }

    @Override
    public void onRetry() {
    }
}
