/*
 * Paints a pill-shaped bar filled with a left-to-right gradient of five evenly spaced colors. The
 * gradient is created once, from the width at the first draw with a non-zero size.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变滚动条
 */
public class GradientScrollBar extends View {

    public final int[] colors = {
            Color.parseColor("#3105AD"),
            Color.parseColor("#00269B"),
            Color.parseColor("#09D9D9"),
            Color.parseColor("#FEBA0C"),
            Color.parseColor("#F41919"),
    };

    public Paint paint;

    public LinearGradient gradient;

    public GradientScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        if (gradient == null) {
            gradient = new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }

        // A corner radius of half the height makes both ends fully round: a bar 20 px tall gets a
        // radius of 10.
        canvas.drawRoundRect(0, 0, getWidth(),
                getHeight(), getHeight() / 2f, getHeight() / 2f, paint);
    }
}
