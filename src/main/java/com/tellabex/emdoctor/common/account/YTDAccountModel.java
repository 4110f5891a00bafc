/*
 * Plain data holder for one login session, parsed from and saved to JSON by the account manager:
 * session id, user number, nested user info, usage statistics and the first-login flag.
 */
package com.tellabex.emdoctor.common.account;

/**
 * Desc:用户账号信息
 */
public class YTDAccountModel {

    //用户信息
    private YTDUserInfoModel userInfo;
    //用户编号
    private String userNo;
    //公司 接口废弃
    private String company;
    //职位 接口废弃
    private String position;
    //姓名 接口废弃
    private String realName;
    //nsSessionId
    private String sessionId;
    //会员认证状态
    private String memberAuthenticationStatus;
    //用户使用统计信息
    private YtdAnalyzerStatisticModel statisticModel;
    //是否为第一次登录
    private boolean isFirstLogin;

    /**
     * The account manager never writes the top-level company, position and real name; its
     * setUserInfo methods change the matching values inside userInfo.
     */
    @Deprecated
    public String getCompany() {
        return company;
    }

    public String getMemberAuthenticationStatus() {
        return memberAuthenticationStatus;
    }

    @Deprecated
    public String getPosition() {
        return position;
    }

    @Deprecated
    public String getRealName() {
        return realName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public YtdAnalyzerStatisticModel getStatisticModel() {
        return statisticModel;
    }

    public YTDUserInfoModel getUserInfo() {
        return userInfo;
    }

    /**
     * The account manager builds the per-user preference keys and the crash-report user id from
     * this value, not from the userNo inside userInfo.
     */
    public String getUserNo() {
        return userNo;
    }

    /**
     * Read by the base activity's showFirstLoginDialog to decide whether the benefit dialog
     * appears.
     */
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    @Deprecated
    public void setCompany(String company) {
        this.company = company;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setMemberAuthenticationStatus(String memberAuthenticationStatus) {
        this.memberAuthenticationStatus = memberAuthenticationStatus;
    }

    @Deprecated
    public void setPosition(String position) {
        this.position = position;
    }

    @Deprecated
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatisticModel(YtdAnalyzerStatisticModel statisticModel) {
        this.statisticModel = statisticModel;
    }

    public void setUserInfo(YTDUserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
