/*
 * ARouter provider at /app/loginOut that handles logout in two modes chosen by the safe flag in
 * the input map. Without a true safe flag it works locally: navigate to login, log the account out
 * if logged in, then finish the other activities after 100 ms. With safe true it flushes behavior
 * tracking and calls the server logout endpoint, leaving the local steps to LogoutCallback.
 */
package app.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.common.account.YTDAccountManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import app.model.EmptyEvent;
import app.net.HttpClient;
import app.shell.ActivityStack;
import app.shell.BehaviorTracker;
import bolts.Task;
import app.util3.CommonUtils;

@Route(path = "/app/loginOut")
public final class LogoutRouteService implements LogoutService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void handle(HashMap<String, Object> output) {
        // A missing or false safe value takes the local path; a value that is not a Boolean fails
        // the cast.
        Boolean map = (Boolean) output.get("safe");
        ActivityStack stack = ActivityStack.getInstance();
        if (map == null || !map) {
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/app/login");
            request.navigateForObject();
            // The logout and EmptyEvent happen only when an account is logged in, so repeated
            // calls post no extra events.
            if (YTDAccountManager.getInstance().isLogin()) {
                YTDAccountManager.getInstance().logout();
                EventBus.getDefault().post(new EmptyEvent());
            }
            // After 100 ms, TaskAction type 0 calls finishOthers on the stack.
            Task.delay(100L)
                    .continueWith(new TaskAction(0, stack));
        } else {
            BehaviorTracker behavior = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
            // Online time is accumulated and saved to BehaviorTracker.filePath before upload, and
            // recording is turned off before the server request.
            behavior.accumulateOnlineDuration();
            CommonUtils.saveBehaviorModel(BehaviorTracker.filePath, behavior.behavior);
            behavior.upload();
            behavior.isRecording = false;
            HttpClient.getInstance()
                    .request(stack.getTopActivity(), "portal/motorNoiseAnalyzer/service/member/memberLogout", null,
                            new LogoutCallback(stack));
        }
    }
}
