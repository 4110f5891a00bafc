/*
 * Describes one saved recording file by path, name, save time and a case flag. It derives display
 * text from them: a duration from the file's PCM parameters and length, and a formatted save date.
 * equals and hashCode both use only path, so two models for the same path match in sets or maps
 * whatever their name or date. Two null paths also count as equal.
 */
package com.tellabex.emdoctor.model;

import androidx.annotation.Nullable;

import com.tellabex.audioanalyzer.AnalyzerUtil;
import com.tellabex.tools.YTDDateUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

import app.shell.FileHelper;

public class YtdSavedVideoModel implements Serializable {
    private String videoName;
    private String path;
    private long savedDate;
    private boolean isCaseFile;

    /**
     * Returns "" when the PCM parameters cannot be read. The result is the file's byte length
     * divided by the byte rate, then formatted. Example: 882000 bytes at 44100 bytes a second
     * gives 20.
     */
    public String getFileDuration() {

        int[] param = AnalyzerUtil.readPcmParameters(path);
        if (null != param) {
            int audioFormat = param[0];
            int channelCount = param[1];
            int sampleRate = param[2];
            int byteRate = param[3];
            int bitsPerSample = param[4];
            File audioFile = new File(path);
            // File.length returns 0 for a missing file, which yields a duration of 0 rather than
            // an error.
            long audioFileTotal = audioFile.length();
            // Long integer division, so the fraction is already dropped before rounding. A byte
            // rate of 0 throws ArithmeticException.
            int audioFileSize = Math.round(audioFileTotal / byteRate);
            return FileHelper.formatElapsedFull(audioFileSize);
        }
        return "";
    }

    public String getFileSavedDate() {
        // The long is passed as its decimal text, so a savedDate of 0 is passed as "0".
        String date = YTDDateUtils.stampToDate(String.valueOf(savedDate));
        return date;
    }

    public String getPath() {
        return path;
    }

    public long getSavedDate() {
        return savedDate;
    }

    public String getVideoName() {
        return videoName;
    }

    public boolean isCaseFile() {
        return isCaseFile;
    }

    public void setCaseFile(boolean caseFile) {
        isCaseFile = caseFile;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSavedDate(long savedDate) {
        this.savedDate = savedDate;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    @Override
    public int hashCode() {
        // This must stay in step with equals, which also uses only path.
        return Objects.hash(path);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtdSavedVideoModel itemModel = (YtdSavedVideoModel) obj;
        return Objects.equals(path, itemModel.path);
    }
}
