/*
 * Keeps the logged-in account as a lazily created singleton. The constructor reloads the account
 * saved as JSON in preferences and, if one is found, marks the user logged in through
 * setUserStatus. setLoginWithAccountData replaces the account and saves it, and logout deletes it.
 * The setUserInfo methods edit only the account held in memory. isLogin and hasActivity are not
 * saved, so they start false in each process unless a saved account restores isLogin.
 */
package com.tellabex.emdoctor.common.account;

import app.util.CommonHelper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDCrashReport;

/**
 * Desc:账号相关信息
 */
public class YTDAccountManager {

    //保存登录账号信息的 Key
    private static final String USER_LOGIN_KEY = "Motor_Noise_Analyzer_User_Login_Key";

    /**
     * Double-checked locking; volatile ensures other threads see the instance only after it is
     * fully built.
     */
    private static volatile YTDAccountManager INSTANCE;

    //账号相关信息
    private YTDAccountModel accountModel;
    //是否有专属活动
    private boolean hasActivity;
    //是否登陆
    private boolean isLogin;

    private YTDAccountManager() {
        String accountJson = YTDPrefUtil.getString(USER_LOGIN_KEY, null);
        if (!TextUtils.isEmpty(accountJson)) {
            // The JSON is parsed with a Gson TypeToken, and setUserStatus then reads userNo from
            // the result, so the saved JSON must parse to a non-null model.
            accountModel = (YTDAccountModel) YTDJsonUtils.strToType(accountJson, new TypeToken<YTDAccountModel>() {}.getType());
            setUserStatus();
        }
    }

    public static YTDAccountManager getInstance() {
        if (INSTANCE == null) {
            synchronized (YTDAccountManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YTDAccountManager();
                }
            }
        }
        return INSTANCE;
    }

    //保存用户信息
    private void saveAccountInfo(YTDAccountModel accountModel) {
        if (accountModel == null) {
            return;
        }
        // If serialisation gives an empty string, the JSON saved earlier stays in place and is not
        // overwritten.
        String accountJson = YTDJsonUtils.objectToJsonStr(accountModel);
        if (!TextUtils.isEmpty(accountJson)) {
            YTDPrefUtil.setValue(USER_LOGIN_KEY, accountJson);
        }
    }

    public YTDAccountModel getAccountModel() {
        return accountModel;
    }

    public boolean hasActivity() {
        return hasActivity;
    }

    public boolean isLogin() {
        return isLogin;
    }

    //退出登录
    //删除账号信息
    public void logout() {
        // Because the saved JSON is removed, a new process starts logged out; the per-user
        // CommonHelper keys keep their last values.
        YTDPrefUtil.removeValue(USER_LOGIN_KEY); //删除
        isLogin = false;
        accountModel = null;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    //设置用户信息
    public void setLoginWithAccountData(YTDAccountModel accountModel) {
        // Stores and saves the account but does not set isLogin or the per-user keys;
        // setUserStatus has to be called for that.
        if (accountModel == null) return;
        this.accountModel = accountModel;
        saveAccountInfo(accountModel);
    }

    //用户公司
    public void setUserInfoCompany(String company) {
        // Edits reach preferences only when setLoginWithAccountData saves the model again; null or
        // empty input, or a missing userInfo, leaves everything unchanged.
        if (accountModel == null || TextUtils.isEmpty(company)) return;
        YTDUserInfoModel userInfo = accountModel.getUserInfo();
        if (userInfo == null) return;
        userInfo.setCompany(company);
    }

    //用户邮箱
    public void setUserInfoMail(String mail) {
        if (accountModel == null || TextUtils.isEmpty(mail)) return;
        YTDUserInfoModel userInfo = accountModel.getUserInfo();
        if (userInfo == null) return;
        userInfo.setMail(mail);
    }

    //用户职位
    public void setUserInfoPosition(String position) {
        if (accountModel == null || TextUtils.isEmpty(position)) return;
        YTDUserInfoModel userInfo = accountModel.getUserInfo();
        if (userInfo == null) return;
        userInfo.setPosition(position);
    }

    //用户姓名
    public void setUserInfoRealName(String realName) {
        // The value is stored through setUserName on the nested user info.
        if (accountModel == null || TextUtils.isEmpty(realName)) return;
        YTDUserInfoModel userInfo = accountModel.getUserInfo();
        if (userInfo == null) return;
        userInfo.setUserName(realName);
    }

    //按当前用户更新配置key，并标记为已登录
    public void setUserStatus() {
        // Builds per-user keys by appending userNo; for example, userNo "A1" gives
        // "KEY_NO_MORE_REMINDER_A1". accountModel must already be set.
        CommonHelper.noMoreReminderKey = "KEY_NO_MORE_REMINDER_" + accountModel.getUserNo();
        CommonHelper.editNoMoreReminderKey = "KEY_EDIT_NO_MORE_REMINDER_" + accountModel.getUserNo();
        CommonHelper.caseNoMoreReminderKey = "KEY_CASE_NO_MORE_REMINDER_" + accountModel.getUserNo();
        CommonHelper.hideCaseTagKey = "KEY_HIDE_CASE_TAG" + accountModel.getUserNo();

        // Crash reports are tagged with the same userNo before the login flag is raised.
        YTDCrashReport.setReportUserId(getAccountModel().getUserNo());
        isLogin = true;
    }

}
