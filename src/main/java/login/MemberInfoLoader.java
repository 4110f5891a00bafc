package login;

import android.content.Context;

import app.net.HttpClient;
import app.compat.TaskHolder;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import task.BackgroundTask;
import task.TaskScheduler;

/**
 * Follows a Boolean step: a false result skips the network, and a true result starts two requests
 * and waits for both.
 */
public final class MemberInfoLoader implements BackgroundTask {
    public final YtdLoginViewModel loginViewModel;
    public final Context context;

    public MemberInfoLoader(YtdLoginViewModel ytdLoginViewModel, YtdLoginMainActivity ytdLoginMainActivity) {
        this.loginViewModel = ytdLoginViewModel;
        this.context = ytdLoginMainActivity;
    }

    @Override
    public final Object then(TaskScheduler schedulerT) {
        this.loginViewModel.getClass();
        // The previous result must be a Boolean. False yields a one-element list holding FALSE,
        // and no request is made.
        if (!((Boolean) schedulerT.getResult()).booleanValue()) {
            return TaskScheduler.forResult(Collections.singletonList(Boolean.FALSE));
        }
        final ArrayList arrayList = new ArrayList();
        final TaskHolder taskHolder = new TaskHolder();
        HttpClient httpClient = HttpClient.getInstance();
        Context context = this.context;
        UserInfoCallback userInfoCallback = new UserInfoCallback(taskHolder);
        httpClient.request(context, "portal/motorNoiseAnalyzer/service/member/getMemberSettingInfo", null, userInfoCallback);
        arrayList.add((TaskScheduler) taskHolder.task);
        final TaskHolder taskHolder2 = new TaskHolder();
        final HashMap map = com.paypal.checkout.paymentbutton.a_2.i("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF");
        // Both requests are issued before whenAll, and each callback completes its own holder.
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/goods/queryActivityFlag", map, new HasActivityCallback(taskHolder2));
        arrayList.add((TaskScheduler) taskHolder2.task);
        // Completes when both tasks complete; each result is its callback's success flag.
        return TaskScheduler.whenAll(arrayList);
    }
}
