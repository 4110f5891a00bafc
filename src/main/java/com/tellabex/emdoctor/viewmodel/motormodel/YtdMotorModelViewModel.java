/*
 * Fetches motor model data through two asynchronous Task chains. One lists models through the
 * repository singleton; the other looks up one model's details over HTTP. In both, the success
 * step runs on the UI thread and a final continuation follows, whatever the outcome. hasBenefit,
 * loading and motorParameter are plain state kept for the screen.
 */
package com.tellabex.emdoctor.viewmodel.motormodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.paypal.checkout.paymentbutton.a_2;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

import app.net.HttpClient;
import app.net.ResultListener;

import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;

import bolts.TaskCompletionSource;

import app.motormodel.MotorModelRepository;
import app.motormodel.SaveMotorParameterCallback;

import bolts.Task;

import java.util.HashMap;

/**
 * 电机型号ViewModel
 */
public class YtdMotorModelViewModel extends BaseViewModel {
    public boolean hasBenefit;
    /**
     * Created without a value, so loading is null until first set; check it before unboxing.
     */
    public final ObservableField<Boolean> loading = new ObservableField<Boolean>();
    public YtdMotorParameterModel motorParameter;

    public YtdMotorModelViewModel(Application application) {
        super(application);
    }

    /**
     * 查询型号列表
     */
    public final void queryMotorModels(Context context, ResultListener resultListener) {
        // onSuccess runs its handler only if the query succeeds, on the main thread. continueWith,
        // given no executor, runs next in every case, with a failure or cancellation passed
        // through, so its dispatcher is reached on success, failure and cancellation alike.
        MotorModelRepository.SingletonHolder.instance.queryMotorModels(context)
                .onSuccess(new PayResultHandler(10, resultListener), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolResultDispatcher2(resultListener, 9));
    }

    /**
     * 按型号查询电机信息
     */
    public final void fetchMotorInfo(Context context, String motorModel, ResultListener resultListener) {
        // By the time the request returns, taskHolder.getTask() must hold a Task; otherwise
        // the cast or the call below throws.
        TaskCompletionSource taskHolder = new TaskCompletionSource();
        // The request callback receives this view model, the model name and taskHolder. The chain
        // that follows uses the same pattern as queryMotorModels: onSuccess on the UI thread, then
        // a continueWith that runs whatever the result.
        HashMap hashMap = a_2.i("motorModel", motorModel);
        // The request must be issued first, because it is passed taskHolder before the chain below
        // reads taskHolder.getTask().
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/design/queryMotorInfo", hashMap, new SaveMotorParameterCallback(this, motorModel, taskHolder));
        ((Task) taskHolder.getTask()).onSuccess(new BoolListDispatcher(resultListener, 8), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolResultDispatcher(10, resultListener));
    }
}
