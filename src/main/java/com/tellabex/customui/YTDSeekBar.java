/*
 * Adds nothing to AppCompatSeekBar; the three constructors only forward, so the bar can be created
 * in code, inflated from XML with attributes, or given a default style attribute.
 */
package com.tellabex.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 进度条（参数设置、下载进度）
 */
public class YTDSeekBar extends AppCompatSeekBar {

    public YTDSeekBar(Context context) {
        super(context);
    }

    public YTDSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YTDSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
