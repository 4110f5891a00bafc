/*
 * Holds one order's data as plain fields with accessors and no logic. Amounts and status are text,
 * so any arithmetic or comparison on them is up to callers. Create and expire times are each
 * stored twice, as text and as a long stamp. Separate setters fill these, and nothing keeps the
 * two forms in agreement.
 */
package com.tellabex.emdoctor.model;

/**
 * 功能 : 订单信息 bean
 */

public class YtdOrderInfo {
    private String orderNo;
    private String orderName;
    /**
     * createTime and createTimeStamp are set independently, and neither is derived from the other
     * here.
     */
    private String createTime;
    private String expireTime;
    private String currency;
    /**
     * The amounts are not parsed or cross-checked, so payAmount need not equal totalAmount minus
     * discountAmount.
     */
    private String totalAmount;
    private String discountAmount;
    private String payAmount;
    private String orderStatus;
    private String payMethod;
    /**
     * This is stored as given and never recomputed from expireTimeStamp, so it keeps the value it
     * had when set even as time passes.
     */
    private long leftTimeStamp;
    private long createTimeStamp;
    private long expireTimeStamp;

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    public long getLeftTimeStamp() {
        return leftTimeStamp;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeStamp(long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public void setLeftTimeStamp(long leftTimeStamp) {
        this.leftTimeStamp = leftTimeStamp;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
