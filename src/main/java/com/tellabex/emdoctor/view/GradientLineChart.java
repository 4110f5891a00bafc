/*
 * Draws a smoothed line with a horizontal six-color gradient stroke, a translucent fill down to a
 * baseline, and a marker bitmap on the last point. Input comes either as integer values through
 * setPointsY or as pixel points through setPoints. While the values are non-empty, onDraw rebuilds
 * points from them on every draw, so they take precedence over points set directly. The fill path
 * repeats the line's curves, then closes along the baseline.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 渐变线性图表
 */
public class GradientLineChart extends View {
    /**
     * When built from values, this list holds a baseline point before and after the data, so n
     * values give n + 2 points.
     */
    public List<PointF> points;
    public List<Integer> pointValues;

    public Paint fillPaint;
    public Paint strokePaint;
    public LinearGradient gradient;

    public Path fillPath;
    public Path linePath;
    public Bitmap endBitmap;
    public RectF endRect;
    /**
     * With null positions, the six colors are spread evenly between the left and right padding.
     */
    public final int[] colors = {
            Color.parseColor("#42FD98"),
            Color.parseColor("#09C4FF"),
            Color.parseColor("#0F52FF"),
            Color.parseColor("#D83AFF"),
            Color.parseColor("#FF5454"),
            Color.parseColor("#FFC531")
    };

    public int padding;
    public float baseY;

    public GradientLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#2B9A81FF"));
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(YTDUIDisplayHelper.dp2px(getContext(), 2));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        fillPath = new Path();
        linePath = new Path();
        endBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_line_end, getContext().getTheme())).getBitmap();
        endRect = new RectF();
        padding = (int)getContext().getResources().getDimension(R.dimen.dp_6);
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        if (gradient == null) {
            // Built once, from the width at the first draw with a non-zero size, and kept after
            // that.
            gradient = new LinearGradient(padding, 0, getWidth() - padding, 0, colors, null, Shader.TileMode.CLAMP);
            strokePaint.setShader(gradient);
        }

        // The baseline sits padding above the bottom edge, for values and for pixel points alike.
        baseY = getHeight() - padding;
        if (YTDListUtils.isNoEmpty(pointValues)) {
            points = new ArrayList<>();

            int minValue = 0;
            int maxValue = 0;
            for (int i = 0; i < pointValues.size(); ++i) {
                Integer value = pointValues.get(i);
                if (i == 0) {
                    minValue = value;
                    maxValue = value;
                } else {
                    if (value < minValue) {
                        minValue = value;
                    }

                    if (value > maxValue) {
                        maxValue = value;
                    }
                }
            }

            // The horizontal step is an integer: a width of 300 with padding 6 and 5 values gives
            // (300 - 12) / 4 = 72. A single value divides by 1 and sits at x = padding.
            int stepX = (getWidth() - 2 * padding) / Math.max(1, pointValues.size() - 1);
            // The vertical scale is fractional: a height of 200 with padding 6 and a range of
            // 50 gives 188 / 50 = 3.76 px per unit. Equal values give a scale of 0, which puts every
            // point on the baseline.
            float gradeY = (maxValue - minValue) == 0 ? 0 : (float)(getHeight() - 2 * padding) / (maxValue - minValue);
            PointF basePoint = new PointF(padding, baseY);
            points.add(basePoint);
            for (int i = 0; i < pointValues.size(); ++i) {
                Integer value = pointValues.get(i);
                // The minimum lands on baseY and the maximum on y = padding: with a height of 200
                // and padding 6, baseY is 194 and 194 - 188 = 6.
                PointF point = new PointF(i * stepX + padding, baseY - (value - minValue) * gradeY);
                points.add(point);
            }
            points.add(new PointF(points.get(points.size() - 1).x, baseY));
        }

        // Only points passed to setPoints can be too few here, because values always yield at
        // least three points.
        if (points == null || points.size() < 2) {
            return;
        }

        fillPath.reset();
        // The fill starts 1 dp below the baseline at the leading base point, while the line starts
        // at index 1, the first data point.
        fillPath.moveTo(points.get(0).x, baseY + YTDUIDisplayHelper.dp2px(1));

        linePath.reset();
        linePath.moveTo(points.get(1).x, points.get(1).y);

        int index = 0;
        // Each pass reads four consecutive points, curves to the third, and then advances one
        // place.
        while (index < points.size() - 3) {
            PointF point1 = points.get(index);
            PointF point2 = points.get(index + 1);
            PointF point3 = points.get(index + 2);
            PointF point4 = points.get(index + 3);
            index += 1;

            // 计算贝塞尔曲线辅助点
            double xc1 = (point1.x + point2.x) / 2.0;
            double yc1 = (point1.y + point2.y) / 2.0;
            double xc2 = (point2.x + point3.x) / 2.0;
            double yc2 = (point2.y + point3.y) / 2.0;
            double xc3 = (point3.x + point4.x) / 2.0;
            double yc3 = (point3.y + point4.y) / 2.0;
            double len1 = Math.sqrt((point2.x - point1.x) * (point2.x - point1.x) + (point2.y - point1.y) * (point2.y - point1.y));
            double len2 = Math.sqrt((point3.x - point2.x) * (point3.x - point2.x) + (point3.y - point2.y) * (point3.y - point2.y));
            double len3 = Math.sqrt((point4.x - point3.x) * (point4.x - point3.x) + (point4.y - point3.y) * (point4.y - point3.y));
            // k1 and k2 are length ratios of adjacent segments, so (xm1, ym1) and (xm2, ym2) lie
            // on the lines between segment midpoints, nearer the midpoint of the shorter segment.
            double k1 = len1 / (len1 + len2);
            double k2 = len2 / (len3 + len2);
            double xm1 = xc1 + (xc2 - xc1) * k1;
            double ym1 = yc1 + (yc2 - yc1) * k1;
            double xm2 = xc2 + (xc3 - xc2) * k2;
            double ym2 = yc2 + (yc3 - yc2) * k2;

            // 应用贝塞尔曲线公式
            float x1 = (float)(xm1 + (xc2 - xm1) * 0.6 + point2.x - xm1);
            float y1 = (float)(ym1 + (yc2 - ym1) * 0.6 + point2.y - ym1);
            float x2 = (float)(xm2 + (xc2 - xm2) * 0.6 + point3.x - xm2);
            float y2 = (float)(ym2 + (yc2 - ym2) * 0.6 + point3.y - ym2);

            // A cubic Bezier stays inside the hull of its end and control points, and every data
            // point lies at or above baseY. Clamping both control points to baseY therefore keeps
            // the curve from dipping below the baseline.
            if (y1 > baseY) {
                y1 = baseY;
            }

            if (y2 > baseY) {
                y2 = baseY;
            }

            // Pass i ends on points[i + 2], so the last pass ends on points[size - 2], the last
            // data point, and a single value produces no curve at all.
            fillPath.cubicTo(x1, y1, x2, y2, point3.x, point3.y);
            linePath.cubicTo(x1, y1, x2, y2, point3.x, point3.y);
        }

        canvas.drawPath(linePath, strokePaint);

        fillPath.lineTo(points.get(points.size() - 1).x, baseY + YTDUIDisplayHelper.dp2px(1));
        fillPath.close();
        // 绘制折线下方的填充区域
        canvas.drawPath(fillPath, fillPaint);

        // 绘制折线终点
        PointF endPointF = points.get(points.size() - 2);
        endRect.set(endPointF.x - padding, endPointF.y - padding, endPointF.x + padding, endPointF.y + padding);
        canvas.drawBitmap(endBitmap, null, endRect, new Paint());
    }

    /**
     * These points are drawn only while pointValues is null or empty; otherwise onDraw replaces
     * them with points built from the values.
     */
    public void setPoints(List<PointF> pointFS) {
        this.points = pointFS;
        invalidate();
    }

    public void setPointsY(List<Integer> values) {
        this.pointValues = values;
        invalidate();
    }

}
