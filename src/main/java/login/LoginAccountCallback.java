/*
 * On a successful response carrying an "entity" map, converts it into a YTDAccountModel, stores it
 * as the logged-in account and refreshes the user status. It then turns behavior recording on,
 * resets the last tick to now and calls uploadIfDue. The task is completed with the success flag
 * only after these updates, so continuations see the new account.
 */
package login;

import bolts.TaskCompletionSource;
import app.shell.BehaviorTracker;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.tools.YTDJsonUtils;

import java.util.Map;

public final class LoginAccountCallback extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public LoginAccountCallback(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        Map map2;
        // A success that carries no entity map skips the account update but still reports true.
        if (success && (map2 = (Map) map.get("entity")) != null) {
            YTDAccountModel ytdAccountModel = (YTDAccountModel) YTDJsonUtils.objectToModel(map2, YTDAccountModel.class);
            YTDAccountManager.getInstance().setLoginWithAccountData(ytdAccountModel);
            YTDAccountManager.getInstance().setUserStatus();
            BehaviorTracker tracker = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
            tracker.isRecording = true;
            // The recording flag and tick time are set before uploadIfDue runs, so it sees the
            // current time.
            BehaviorTracker.lastTickTime = System.currentTimeMillis();
            tracker.uploadIfDue();
        }
        this.resultCallback.setResult(success);
    }
}
