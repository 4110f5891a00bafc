/*
 * Completes the caller's task with the reply's success flag after, on success, parsing the entity
 * as a boolean and storing it as the account manager's has-activity flag. A failed reply leaves
 * the stored flag unchanged.
 */
package app.dispatch;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class HasActivityCallback extends androidx.biometric.m_2 {

    public final TaskCompletionSource callback;

    public HasActivityCallback(TaskCompletionSource TaskHolder) {
        super(2);
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            // The entity is turned into a string first, so a missing entity is parsed from "null".
            YTDAccountManager.getInstance().setHasActivity(YTDParseUtil.parseBoolean(String.valueOf(map.get("entity"))));
        }
        this.callback.setResult(z);
    }
}
