/*
 * A Bolts continuation that runs after a boolean task. If the previous result is false, it returns
 * a task whose result is the list [false] and sends no request. Otherwise it starts two HttpClient
 * requests, member settings through UserInfoCallback and an activity flag through
 * HasActivityCallback. Each request completes its own TaskCompletionSource. Task.whenAllResult
 * then yields one task whose result lists both success flags in request order, for example [true,
 * false] when only the second request fails.
 */
package login;

import android.content.Context;

import app.net.HttpClient;
import bolts.TaskCompletionSource;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import bolts.Continuation;
import bolts.Task;

public final class MemberInfoLoader implements Continuation {
    public final YtdLoginViewModel loginViewModel;
    public final Context context;

    public MemberInfoLoader(YtdLoginViewModel ytdLoginViewModel, YtdLoginMainActivity ytdLoginMainActivity) {
        this.loginViewModel = ytdLoginViewModel;
        this.context = ytdLoginMainActivity;
    }

    @Override
    public final Object then(Task schedulerT) {
        // Throws NullPointerException if the view model is null. The result is not otherwise used.
        this.loginViewModel.getClass();
        // The previous result is unboxed directly, so a null result throws NullPointerException
        // here.
        if (!((Boolean) schedulerT.getResult()).booleanValue()) {
            return Task.forResult(Collections.singletonList(Boolean.FALSE));
        }
        final ArrayList arrayList = new ArrayList();
        final TaskCompletionSource taskHolder = new TaskCompletionSource();
        HttpClient httpClient = HttpClient.getInstance();
        Context context = this.context;
        UserInfoCallback userInfoCallback = new UserInfoCallback(taskHolder);
        httpClient.request(context, "portal/motorNoiseAnalyzer/service/member/getMemberSettingInfo", null, userInfoCallback);
        // The task is collected before the second request starts, which fixes its position at
        // index 0 in the combined result.
        arrayList.add((Task) taskHolder.getTask());
        final TaskCompletionSource taskHolder2 = new TaskCompletionSource();
        // Parameter map for the activity-flag request below.
        final HashMap map = com.paypal.checkout.paymentbutton.a_2.i("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF");
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/goods/queryActivityFlag", map, new HasActivityCallback(taskHolder2));
        arrayList.add((Task) taskHolder2.getTask());
        // whenAllResult completes only after both callbacks have set their results.
        return Task.whenAllResult(arrayList);
    }
}
