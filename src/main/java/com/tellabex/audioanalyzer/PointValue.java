/*
 * Holds one spectrum point: x and y are fixed at construction, while the peak label and peak
 * number are set afterwards through setters.
 */
package com.tellabex.audioanalyzer;

/**
 * One point of a spectrum: x in Hz, y in dB. text is the label drawn for a peak (it may hold
 * AnalyzerUtil.INDEX_KEY where the peak number goes) and index that number, starting at 1.
 */
public class PointValue {
    private double x;
    private double y;
    /**
     * text stays null until setText is called, and index stays 0 until setIndex is called, so
     * index 0 means no peak number has been assigned yet.
     */
    private String text;
    private int index;

    public PointValue(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
