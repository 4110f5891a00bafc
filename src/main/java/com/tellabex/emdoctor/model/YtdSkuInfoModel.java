/*
 * Holds one SKU's identifiers, text, prices, order limit, a benefit model and a nested list of
 * further models of the same type, all through plain accessors with no logic. Prices are text, and
 * nothing here computes or checks them. Because the list holds this same type, entries can carry
 * their own lists to any depth.
 */
package com.tellabex.emdoctor.model;

import com.tellabex.emdoctor.common.account.YtdBenefitModel;

import java.util.List;

/**
 * 功能 : sku 信息
 */

public class YtdSkuInfoModel {
    private String skuNo;
    /**
     * The Cn and En fields are separate values, and nothing here chooses between them, so callers
     * pick which one to use.
     */
    private String appleSkuNoCn;
    private String appleSkuNoEn;
    private String name;
    private String description;
    private String currency;
    /**
     * originPrice, currentPrice and saveAmount are stored independently, so saveAmount is not
     * derived from originPrice minus currentPrice.
     */
    private String originPrice;
    private String currentPrice;
    private String cover;
    private String saveAmount;
    /**
     * This reads 0 until set, and nothing here enforces it as a limit.
     */
    private int maxOrderNumber;
    private YtdBenefitModel benefitMap;
    /**
     * This field has no private modifier, so code in the same package can read or replace it
     * directly and bypass the accessors. It is null until set.
     */
    List<YtdSkuInfoModel> userSelectInfoList;

    public String getAppleSkuNoCn() {
        return appleSkuNoCn;
    }

    public String getAppleSkuNoEn() {
        return appleSkuNoEn;
    }

    public YtdBenefitModel getBenefitMap() {
        return benefitMap;
    }

    public String getCover() {
        return cover;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxOrderNumber() {
        return maxOrderNumber;
    }

    public String getName() {
        return name;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public List<YtdSkuInfoModel> getUserSelectInfoList() {
        return userSelectInfoList;
    }

    public void setAppleSkuNoCn(String appleSkuNoCn) {
        this.appleSkuNoCn = appleSkuNoCn;
    }

    public void setAppleSkuNoEn(String appleSkuNoEn) {
        this.appleSkuNoEn = appleSkuNoEn;
    }

    public void setBenefitMap(YtdBenefitModel benefitMap) {
        this.benefitMap = benefitMap;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaxOrderNumber(int maxOrderNumber) {
        this.maxOrderNumber = maxOrderNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public void setUserSelectInfoList(List<YtdSkuInfoModel> userSelectInfoList) {
        this.userSelectInfoList = userSelectInfoList;
    }
}
