/*
 * Holds the path and paints used to draw a shadow, along with three alpha levels of one base
 * color. setBaseColor computes the three shadow colors and gives the first to colorPaint. The
 * constructor calls it with black, so colorPaint starts as black with alpha 0x44.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorAlpha;

public final class ShadowPainter {

    /**
     * Static arrays shared by every instance. The color arrays start zero-filled, and each
     * position array has one entry per color slot: three and four.
     */
    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowPositions3 = {0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors4 = new int[4];
    public static final float[] shadowPositions4 = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Path shadowPath;
    public final Paint clearPaint;
    public final Paint colorPaint;
    public final Paint fillPaint;
    public final Paint shadowPaint;

    /**
     * Shadow color computed from {@link #setBaseColor}
     */
    public int primaryShadowColor, secondaryShadowColor, tertiaryShadowColor;

    public ShadowPainter() {
        this.shadowPath = new Path();
        this.clearPaint = new Paint();

        this.colorPaint = new Paint();
        // colorPaint must already exist here, because setBaseColor sets that paint's color.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's dither flag and fill style, so shadowPaint starts with the same
        // settings.
        shadowPaint = new Paint(fillPaint);
    }

    public final void setBaseColor(int baseColor) {
        // The three levels use alpha 0x44, 0x14 and 0 on the same base color.
        primaryShadowColor = ColorAlpha.withAlpha(baseColor, 0x44);
        secondaryShadowColor = ColorAlpha.withAlpha(baseColor, 0x14);
        tertiaryShadowColor = ColorAlpha.withAlpha(baseColor, 0);
        colorPaint.setColor(primaryShadowColor);
    }
}
