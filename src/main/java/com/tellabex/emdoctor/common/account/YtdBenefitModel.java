/*
 * Benefit switches stored as ints. When reading, Gson accepts either the camelCase key or the
 * listed alternate key for each field, and it writes the camelCase name. A field stays 0 when both
 * keys are absent.
 */
package com.tellabex.emdoctor.common.account;

import com.google.gson.annotations.SerializedName;

/**
 * Desc:增值服务的配置
 */
public class YtdBenefitModel {

    //analyzer使用权限
    @SerializedName(value = "noiseAnalyzer",alternate = "noice_analyzer")
    private int noiseAnalyzer;
    //生成报告权限
    @SerializedName(value = "generateAnalysisReport",alternate = "generate_analysis_report")
    private int generateAnalysisReport;

    public int getGenerateAnalysisReport() {
        return generateAnalysisReport;
    }

    public int getNoiseAnalyzer() {
        return noiseAnalyzer;
    }

    public void setGenerateAnalysisReport(int generateAnalysisReport) {
        this.generateAnalysisReport = generateAnalysisReport;
    }

    public void setNoiseAnalyzer(int noiseAnalyzer) {
        this.noiseAnalyzer = noiseAnalyzer;
    }
}
