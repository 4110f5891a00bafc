/*
 * Handles the answer to a user-info update. On success with an entity, it converts that map to a
 * user info model, puts it on the current account, hands the account back to the manager as its
 * login data and posts a SimpleEvent. It then completes the caller's task with the outcome either
 * way.
 */
package callback;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.tools.YTDJsonUtils;

import java.util.Map;

import app.model.SimpleEvent;
import bolts.TaskCompletionSource;
import org.greenrobot.eventbus.EventBus;

/**
 * Result of portal/service/member/updateUserInfo: the answer's entity is the updated user info,
 * stored on the account; the user info screen is told to refresh.
 */
public final class UpdateUserInfoCallback extends androidx.biometric.m_2 {
    public final String updateUserInfoType;
    public final TaskCompletionSource resultCallback;

    public UpdateUserInfoCallback(String updateUserInfoType, TaskCompletionSource taskHolder) {
        super(2);
        this.updateUserInfoType = updateUserInfoType;
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        Map entity;
        // The assignment sits inside the condition. A failed call, or an answer without "entity",
        // skips the update but still reaches the task completion below.
        if (success && (entity = (Map) map.get("entity")) != null) {
            YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
            accountModel.setUserInfo((YTDUserInfoModel) YTDJsonUtils.objectToModel(entity, YTDUserInfoModel.class));
            // The edited account model goes back to the manager only after its user info has been
            // replaced.
            YTDAccountManager.getInstance().setLoginWithAccountData(accountModel);
            EventBus.getDefault().post(new SimpleEvent());
        }
        // Reached on success and failure alike, so the waiting task is always completed, with the
        // call's boolean as its result.
        this.resultCallback.setResult(success);
    }
}
