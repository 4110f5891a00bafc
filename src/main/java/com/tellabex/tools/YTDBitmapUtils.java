/*
 * Renders a view into a new ARGB_8888 bitmap, which the caller owns.
 */
package com.tellabex.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class YTDBitmapUtils {

    /** Draws the view into a new bitmap of its size; a view not laid out yet is measured first. */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED lets the view size itself to its content before it is laid out at the
            // origin.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero size, so an empty view yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
