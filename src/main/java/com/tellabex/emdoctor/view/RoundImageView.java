/*
 * Clips an image to a circle, or to a rectangle with four separate corner radii, then optionally
 * strokes the same outline as a border. The constructor reads the riv_* attributes once into radii
 * and the flags, and onDraw rebuilds the path from the current size on every draw.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tellabex.emdoctor.R;

/**
 * 圆角/圆形图片（头像）
 */
public class RoundImageView extends AppCompatImageView {

    /** The riv_* attributes in ascending id order, as obtainStyledAttributes needs them. */
    public static final int[] ATTRS = {R.attr.riv_borderColor, R.attr.riv_borderWidth, R.attr.riv_bottomLeft_radius,
            R.attr.riv_bottomRight_radius, R.attr.riv_radius, R.attr.riv_roundAsCircle, R.attr.riv_topLeft_radius,
            R.attr.riv_topRight_radius};

    public int borderColor;
    public float borderWidth;
    public boolean roundAsCircle;
    /**
     * Corner radii as x,y pairs in Path order: top-left, top-right, bottom-right, bottom-left.
     */
    public final float[] radii = new float[8];
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes the view is a circle, which is how the avatars use it.
        roundAsCircle = true;
        if (attrs != null) {
            // The indices below are positions in ATTRS, not attribute ids: 0 borderColor, 1
            // borderWidth, 2 bottomLeft, 3 bottomRight, 4 radius, 5 roundAsCircle, 6 topLeft, 7
            // topRight.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
            borderColor = typedArray.getColor(0, 0);
            borderWidth = typedArray.getDimension(1, 0);
            float radius = typedArray.getDimension(4, 0);
            // Each corner falls back to riv_radius, so with only riv_radius=8dp set, all four
            // corners are 8dp.
            float topLeft = typedArray.getDimension(6, radius);
            float topRight = typedArray.getDimension(7, radius);
            float bottomRight = typedArray.getDimension(3, radius);
            float bottomLeft = typedArray.getDimension(2, radius);
            // With no radius given at all the view stays a circle; any radius makes it a rounded
            // rectangle unless riv_roundAsCircle says otherwise.
            roundAsCircle = typedArray.getBoolean(5, radius == 0 && topLeft == 0 && topRight == 0
                    && bottomRight == 0 && bottomLeft == 0);
            typedArray.recycle();
            radii[0] = radii[1] = topLeft;
            radii[2] = radii[3] = topRight;
            radii[4] = radii[5] = bottomRight;
            radii[6] = radii[7] = bottomLeft;
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (roundAsCircle) {
            // The radius is half the shorter side, centred: a 100x60 view gets a circle of radius
            // 30 at (50, 30).
            clipPath.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // The clip is undone before the border is drawn, so the border stroke is not limited to
        // the inside of the outline.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
