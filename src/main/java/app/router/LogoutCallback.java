/*
 * Response callback for the member logout request. Whatever the flag, it logs the account out,
 * routes to /app/login through the green channel, posts an EmptyEvent, and after a 100 ms delay
 * passes the activity stack to BoolResultDispatcher(17).
 */
package app.router;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.common.account.YTDAccountManager;

import java.util.Map;

import app.dispatch.BoolResultDispatcher;
import org.greenrobot.eventbus.EventBus;
import app.model.EmptyEvent;
import app.shell.ActivityStack;
import bolts.Task;

/**
 * 登出回调。
 */
public final class LogoutCallback extends m_2 {

    public final ActivityStack host;

    public LogoutCallback(ActivityStack host) {
        super(2);
        this.host = host;
    }

    @Override
    public void a(Map object, boolean p2) {
        YTDAccountManager.getInstance().logout();
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/login");
        request.navigateForObject();
        Task.delay(100L)
                .continueWith(new BoolResultDispatcher(17, host));
        EventBus.getDefault().post(new EmptyEvent());
    }
}
