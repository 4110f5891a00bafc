/*
 * Draws a vertical color scale: a gradient bar on the right, the title "Scale(dBFS)" rotated into
 * a strip on the left, and six labels placed at the same fractions of the height as the gradient
 * stops.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tellabex.emdoctor.R;

/**
 * 带刻度的渐变色条
 */
public class GradientView extends View {

    public int[] colors;
    public float[] positions;
    public Paint paint;
    public LinearGradient gradient;
    public final String[] labels = {"0", "-12", "-36", "-60", "-84", "-96"};
    public TextPaint titlePaint;
    public TextPaint scalePaint;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        colors = new int[] {
                Color.rgb(128, 0, 0),
                Color.rgb(250, 0, 0),
                Color.rgb(255, 255, 0),
                Color.rgb(5, 255, 255),
                Color.rgb(0, 60, 170),
                Color.rgb(0, 0, 131)
        };

        // LinearGradient needs colors and positions to have the same length, and labels must not
        // be longer than positions, because label i is placed at positions[i].
        positions = new float[] {
                0, 1 / 8f, 3 / 8f, 5 / 8f, 7 / 8f, 1
        };

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(getResources().getDimension(R.dimen.sp_11));
        titlePaint.setColor(Color.GRAY);

        scalePaint = new TextPaint(titlePaint);
        scalePaint.setTextSize(getResources().getDimension(R.dimen.sp_9));
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        Paint titlePaint = this.titlePaint;
        Rect rect = new Rect();
        String dBFS = "Scale(dBFS)";
        titlePaint.getTextBounds(dBFS, 0, dBFS.length(), rect);
        float margin = getResources().getDimension(R.dimen.dp_3);
        if (gradient == null) {
            // The gradient runs from top to bottom. The bar starts at the title's text height plus
            // margin, which leaves the left strip for the rotated title.
            gradient = new LinearGradient(rect.height() + margin, 0, rect.height() + margin, getHeight(), colors, positions, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }

        canvas.drawRect(rect.height() + margin, 0, getWidth(), getHeight(), paint);

        float x = rect.height();
        float y = getHeight() / 2f + rect.width() / 2f;
        TextPaint textPaint = this.titlePaint;
        // Rotating 270 degrees about (x, y) makes the text read upward from y, with its glyphs
        // extending left of x into the strip. Starting half the text width below the center
        // centers it vertically, and the opposite rotation restores the canvas.
        canvas.rotate(270, x, y);
        canvas.drawText(dBFS, x, y, textPaint);
        canvas.rotate(-270, x, y);

        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            String text = label == null ? "" : label;
            Rect labelRect = new Rect();
            scalePaint.getTextBounds(text, 0, text.length(), labelRect);
            // Each label is centered in the bar: with a bar start of 17 and a width of 60, its
            // center is 38.5.
            float labelX = (rect.height() + getWidth() + margin) / 2f - labelRect.width() / 2f;
            // Each baseline sits 6 px above its stop, so a height of 400 puts label 1 at 50 - 6 =
            // 44. The top label is pushed down by the title's text height so that its baseline
            // falls inside the view.
            float labelY = positions[i] * getHeight() - 6 + (i == 0 ? rect.height() : 0);
            canvas.drawText(label, labelX, labelY, scalePaint);
        }
    }
}
