/*
 * Backs a user-info form with five observable text fields and a save command. The fields start
 * empty, and fillUserInfo copies user name, real name, mail, company and position from the account
 * held by the YTDAccountManager singleton into them, so callers must invoke it before the stored
 * values appear.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 用户信息
 *
 */
public class YtdUserInfoViewModel extends BaseViewModel {
    public final ObservableField<String> userNameText;
    public final ObservableField<String> realNameText;
    public final ObservableField<String> mailText;
    public final ObservableField<String> companyText;
    public final ObservableField<String> positionText;
    public final ActionCallback saveCommand;

    public YtdUserInfoViewModel(@NonNull Application application) {
        super(application);
        userNameText = new ObservableField<>("");
        realNameText = new ObservableField<>("");
        mailText = new ObservableField<>("");
        companyText = new ObservableField<>("");
        positionText = new ObservableField<>("");
        saveCommand = new ActionCallback();
    }

    /**
     * A null account or null user info leaves every field as it was, so a repeat call never blanks
     * values already shown; each field is set separately, so each bound view is notified.
     */
    public final void fillUserInfo(){
        YTDAccountModel accountModel= YTDAccountManager.getInstance().getAccountModel();
        if(accountModel!=null){
            YTDUserInfoModel infoModel= accountModel.getUserInfo();
            if(infoModel!=null){
                userNameText.set(infoModel.getUserName());
                realNameText.set(infoModel.getRealName());
                mailText.set(infoModel.getMail());
                companyText.set(infoModel.getCompany());
                positionText.set(infoModel.getPosition());
            }
        }
    }

}
