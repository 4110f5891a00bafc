/*
 * MemberInfoLoader passes this callback to HttpClient.request for the activity-flag query. On
 * success it turns the response's "entity" value into a string, parses it as a boolean and stores
 * it in YTDAccountManager. It then completes the task with the success flag either way.
 */
package login;

import bolts.TaskCompletionSource;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;

public final class HasActivityCallback extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public HasActivityCallback(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        if (success) {
            YTDAccountManager.getInstance().setHasActivity(YTDParseUtil.parseBoolean(String.valueOf(map.get("entity"))));
        }
        this.resultCallback.setResult(success);
    }
}
