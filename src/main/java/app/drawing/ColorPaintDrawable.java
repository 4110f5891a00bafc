/*
 * Base drawable that shares one fill paint, anti-aliased and starting with color 0xffaaaaaa, while
 * subclasses supply draw. Color, alpha and color filter changes all go to this paint, and opacity
 * is always reported as translucent.
 */
package app.drawing;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColorPaintDrawable extends Drawable {

    public final Paint paint = new Paint();

    public ColorPaintDrawable() {
        super();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public final void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
