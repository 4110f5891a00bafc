package app.motormodel.ui;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;

import app.dispatch.BoolCallbackTask;

import java.util.ArrayList;
import java.util.HashMap;

import bolts.TaskCompletionSource;


import bolts.Task;

import app.motor.ui.MotorParameterDialog;

import app.net.HttpClient;

import bearing.callback.CallbackDispatcher;


/**
 * Dialog listener of the model search: on confirm it checks the user's
 * noise analyzer benefit and dispatches the result.
 */
public final class SearchBenefitCallback implements MotorParameterDialog.MotorParameterDialogListener {
    public final YtdSearchModelActivity activity;

    public SearchBenefitCallback(YtdSearchModelActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel and retry do nothing for this dialog.
     */
    @Override
    public void onCancel2() {
    }

    @Override
    public void onConfirm() {
        YtdBaseActivity baseActivity = activity;
        YtdSearchModelViewModel viewModel = (YtdSearchModelViewModel) baseActivity.viewModel;
        app.callback.CallbackDispatcher handler = new app.callback.CallbackDispatcher(16, this);
        // holder.getTask() is read right after post returns, so SearchBenefitCheckCallback must have
        // set it by then or the cast below fails.
        TaskCompletionSource holder = new TaskCompletionSource();
        HashMap params = new HashMap<>();
        ArrayList benefits = new ArrayList<>();
        HashMap benefit = new HashMap<>();
        // Request body is {"benefitList": [{"benefitCode": "noice_analyzer"}]}.
        benefit.put("benefitCode", "noice_analyzer");
        benefits.add(benefit);
        params.put("benefitList", benefits);
        // Success runs on the default executor; failure is registered on the task returned by
        // onSuccess.
        HttpClient.getInstance().post(baseActivity, "portal/motorNoiseAnalyzer/service/member/checkUserBenefitDetail", params,
                new app.motormodel.SearchBenefitCallback(viewModel, holder));
        ((Task) holder.getTask())
                .onSuccess(new CallbackDispatcher(handler, 10), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolCallbackTask(handler, 10));
    }

    @Override
    public void onRetry() {
    }
}
