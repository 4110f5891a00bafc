/*
 * A Serializable holder for two lists of long values and two long values, each with plain
 * accessors. The setters store the given list reference and the getters return it, so changes made
 * through a getter's result show in this object. The lists are null until set, and the longs read
 * 0.
 */
package com.tellabex.emdoctor.model;

import java.io.Serializable;
import java.util.List;

public class YtdBehaviorModel implements Serializable {
    private List<Long> soundRecording;
    private List<Long> downShareReport;
    private long onlineDuration;
    private long uploadTime;

    public List<Long> getDownShareReport() {
        return downShareReport;
    }

    public long getOnlineDuration() {
        return onlineDuration;
    }

    public List<Long> getSoundRecording() {
        return soundRecording;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setDownShareReport(List<Long> downShareReport) {
        this.downShareReport = downShareReport;
    }

    public void setOnlineDuration(long onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public void setSoundRecording(List<Long> soundRecording) {
        this.soundRecording = soundRecording;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
