/*
 * MemberInfoLoader uses this callback for the member-settings request. On success with an "entity"
 * map, it converts the map into a YTDUserInfoModel and attaches it to the current account model.
 * It then saves that model back as the login data. The task is completed with the success flag
 * either way.
 */
package login;

import bolts.TaskCompletionSource;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.tools.YTDJsonUtils;

import java.util.Map;

public final class UserInfoCallback extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public UserInfoCallback(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        Map map2;
        if (success && (map2 = (Map) map.get("entity")) != null) {
            // setUserInfo is called on this model without a null check, so this path assumes an
            // account model is already stored.
            YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
            accountModel.setUserInfo((YTDUserInfoModel) YTDJsonUtils.objectToModel(map2, YTDUserInfoModel.class));
            YTDAccountManager.getInstance().setLoginWithAccountData(accountModel);
        }
        this.resultCallback.setResult(success);
    }
}
