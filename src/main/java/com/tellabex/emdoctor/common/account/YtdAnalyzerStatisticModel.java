/*
 * Analyzer usage counts carried inside the account model: today's count, a list of per-day counts
 * and the overall total. Unset ints are 0, and dailyNumList may be null.
 */
package com.tellabex.emdoctor.common.account;

import java.util.List;

/**
 * Desc:用户使用统计
 */
public class YtdAnalyzerStatisticModel {

    //当天分析的总数
    private int currentDayNum;
    //每天的统计数
    private List<Integer> dailyNumList;
    //使用总次数
    private int totalNum;

    public int getCurrentDayNum() {
        return currentDayNum;
    }

    public List<Integer> getDailyNumList() {
        return dailyNumList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setCurrentDayNum(int currentDayNum) {
        this.currentDayNum = currentDayNum;
    }

    public void setDailyNumList(List<Integer> dailyNumList) {
        this.dailyNumList = dailyNumList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
