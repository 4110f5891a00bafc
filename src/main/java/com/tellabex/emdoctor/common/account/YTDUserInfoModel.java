/*
 * Bean for the user profile nested inside an account: contact details, membership level and
 * expiry, language, status and the benefit settings. It holds no logic. Every field is a String
 * except benefitMap. Values arrive and are saved as part of the enclosing account model's JSON.
 */
package com.tellabex.emdoctor.common.account;

/**
 * Desc:用户信息
 */
public class YTDUserInfoModel {

    //账号类型
    private String accountType;
    //联系地址
    private String address;
    //用户增值服务配置
    private YtdBenefitModel benefitMap;
    //公司名称
    private String company;
    //头像url地址
    private String headPic;
    //VIP到期时间
    private String levelEndTime;
    //VIP到期时间时间戳
    private String levelEndTimeStamp;
    //邮箱号
    private String mail;
    //会员等级
    private String memberLevel;
    //电话号码
    private String phone;
    //职位
    private String position;
    //真实姓名
    private String realName;
    //当前使用语言
    private String userLanguage;
    //用户名称
    private String userName;
    //用户编号
    private String userNo;
    //用户状态
    private String userStatus;

    public String getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public YtdBenefitModel getBenefitMap() {
        return benefitMap;
    }

    public String getCompany() {
        return company;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getLevelEndTime() {
        return levelEndTime;
    }

    /**
     * The expiry time and its timestamp are both kept as strings; nothing here converts either one
     * or checks them against each other.
     */
    public String getLevelEndTimeStamp() {
        return levelEndTimeStamp;
    }

    public String getMail() {
        return mail;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    /**
     * The account manager's setUserInfoRealName writes here and leaves realName untouched.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * This is separate from the account model's userNo, which is the one used for the per-user
     * keys.
     */
    public String getUserNo() {
        return userNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Holds the benefit flags; null until a benefit object is set or parsed.
     */
    public void setBenefitMap(YtdBenefitModel benefitMap) {
        this.benefitMap = benefitMap;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setLevelEndTime(String levelEndTime) {
        this.levelEndTime = levelEndTime;
    }

    public void setLevelEndTimeStamp(String levelEndTimeStamp) {
        this.levelEndTimeStamp = levelEndTimeStamp;
    }

    /**
     * On the account manager's path, setMail, setCompany, setPosition and setUserName receive only
     * non-empty values.
     */
    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
