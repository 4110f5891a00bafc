/*
 * On a successful reply with an entity, converts the entity into a YTDUserInfoModel, sets it on
 * the current account model and hands that model back to the account manager as login data. The
 * caller's task is completed with the success flag whether or not an entity was present.
 */
package app.dispatch;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.tools.YTDJsonUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class UserInfoCallback extends androidx.biometric.m_2 {

    public final TaskCompletionSource callback;

    public UserInfoCallback(TaskCompletionSource TaskHolder) {
        super(2);
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            Map map2 = (Map) map.get("entity");
            if (map2 != null) {
                YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
                // The user info is set before setLoginWithAccountData so that the model handed
                // over already carries it.
                accountModel.setUserInfo(YTDJsonUtils.objectToModel(map2, YTDUserInfoModel.class));
                YTDAccountManager.getInstance().setLoginWithAccountData(accountModel);
            }
        }
        this.callback.setResult(z);
    }
}
