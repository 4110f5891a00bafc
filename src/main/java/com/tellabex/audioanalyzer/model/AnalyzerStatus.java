package com.tellabex.audioanalyzer.model;

/**
 * 语音分析状态
 */
public @interface AnalyzerStatus {
    /**
     * 未开始
     */
    int ANALYZE_IDLE = 0;

    /**
     * 分析中
     */
    int ANALYZING = 1;

    /**
     * 暂停分析
     */
    int ANALYZE_PAUSE = 2;
}
