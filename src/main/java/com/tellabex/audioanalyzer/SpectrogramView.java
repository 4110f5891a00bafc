/*
 * Draws one spectrum as a coloured line on a dB-over-frequency grid, with numbered peak tags, a
 * list of peak texts and an optional frequency cursor. The data setters copy what they receive
 * into volatile fields and can run on any thread. onDraw reads each field once into a local, so
 * one frame uses one consistent row and list. setupPlot must set hzFrequency to the bin spacing of
 * the rows passed to saveSpectrum, because bin i is drawn at i * hzFrequency. Touching the plot
 * moves the cursor, and onDraw shows the saved row's value at the cursor's bin.
 */
package com.tellabex.audioanalyzer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Spectrum plot: dB (y) over frequency (x, 0 Hz to frequencyRange), with the peaks of the frame
 * tagged by their number and listed with their text at the top right, and a frequency cursor
 * that follows the finger.
 */
public class SpectrogramView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint();
    private boolean showLines;
    private double dbLowerBound = -96;
    private double dbUpperBound = 0;
    private double frequencyRange = 20000;
    /**
     * Bin spacing in Hz used until setupPlot runs.
     */
    private double hzFrequency = 44100 / 2048.0;
    private volatile double[] spectrumDB = new double[0];
    private volatile List<PointValue> maxPoints = new ArrayList<>();
    private volatile double cursorFreq = -1;

    public SpectrogramView(Context context) {
        this(context, null);
    }

    public SpectrogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStrokeWidth(dp(1));
        gridPaint.setColor(Color.argb(70, 255, 255, 255));
        gridPaint.setStrokeWidth(1);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        tagBgPaint.setColor(Color.parseColor("#99000000"));
        tagLinePaint.setColor(Color.WHITE);
        tagLinePaint.setStrokeWidth(dp(1));
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStrokeWidth(dp(1));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setShowLines(boolean showLines) {
        this.showLines = showLines;
    }

    public void setSpectrumDBLowerBound(double dbLowerBound) {
        this.dbLowerBound = dbLowerBound;
    }

    public void setupPlot(AnalyzerParameters params) {
        frequencyRange = params.frequencyRange;
        hzFrequency = params.hzFrequency;
    }

    /**
     * Keeps a copy of one spectrum row in dB (bin i at i * hzFrequency Hz).
     */
    public void saveSpectrum(double[] db) {
        // The copy keeps the drawn row fixed even when the caller refills its own array, as STFT
        // does with the array it returns.
        spectrumDB = db == null ? new double[0] : db.clone();
    }

    public double[] getSavedDBSpectrum() {
        return spectrumDB;
    }

    public void setMaxPoints(List<PointValue> points) {
        maxPoints = points == null ? new ArrayList<>() : new ArrayList<>(points);
    }

    public List<PointValue> getMaxPoints() {
        return maxPoints;
    }

    /**
     * Hz, or -1 when the cursor is hidden.
     */
    public double getCursorFreq() {
        return cursorFreq;
    }

    public void setCursorFreq(double freq) {
        cursorFreq = freq;
        postInvalidate();
    }

    public void hideCursor() {
        cursorFreq = -1;
        postInvalidate();
    }

    public void clear() {
        spectrumDB = new double[0];
        maxPoints = new ArrayList<>();
        postInvalidate();
    }

    /**
     * May be called from any thread.
     */
    public void invalidateGraphView() {
        postInvalidate();
    }

    private float plotLeft() {
        return dp(30);
    }

    private float plotTop() {
        return dp(6);
    }

    private float plotRight() {
        return getWidth() - dp(10);
    }

    private float plotBottom() {
        return getHeight() - dp(18);
    }

    private float xOf(double freq) {
        return (float) (plotLeft() + freq / frequencyRange * (plotRight() - plotLeft()));
    }

    private float yOf(double db) {
        if (Double.isNaN(db) || db < dbLowerBound) {
            db = dbLowerBound;
        } else if (db > dbUpperBound) {
            db = dbUpperBound;
        }
        // Maps dbUpperBound to plotTop and dbLowerBound to plotBottom linearly, so with the
        // defaults -48 dB lands halfway. NaN and values below the range sit on the bottom edge;
        // this includes the negative infinity of a silent bin.
        return (float) (plotTop() + (dbUpperBound - db) / (dbUpperBound - dbLowerBound) * (plotBottom() - plotTop()));
    }

    private static double niceStep(double rough) {
        // Rounds rough up to 1, 2 or 5 times a power of ten: 4000 has base 1000 and becomes 5000.
        double base = Math.pow(10, Math.floor(Math.log10(rough)));
        if (rough <= base) {
            return base;
        } else if (rough <= 2 * base) {
            return 2 * base;
        } else if (rough <= 5 * base) {
            return 5 * base;
        }
        return 10 * base;
    }

    private static String label(PointValue point) {
        String text = point.getText();
        // Every occurrence of AnalyzerUtil.INDEX_KEY in the text is replaced with the point's
        // index, so a listed text carries the same number as its tag.
        return text == null ? "" : text.replace(AnalyzerUtil.INDEX_KEY, String.valueOf(point.getIndex()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getBackground() == null) {
            canvas.drawColor(Color.BLACK);
        }
        float left = plotLeft();
        float top = plotTop();
        float right = plotRight();
        float bottom = plotBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float textHeight = textPaint.getTextSize();
        // dB grid every 12 dB, frequency grid at a round step
        for (double db = dbUpperBound; db >= dbLowerBound; db -= 12) {
            float y = yOf(db);
            if (showLines) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            canvas.drawText(String.valueOf((int) db), dp(2), y + textHeight / 3, textPaint);
        }
        // With a range of 20000 Hz the step is 5000, so lines fall at 0, 5k, 10k, 15k and 20k.
        double freqStep = niceStep(frequencyRange / 5);
        for (double f = 0; f <= frequencyRange; f += freqStep) {
            float x = xOf(f);
            if (showLines) {
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
            // Whole kilohertz drop the decimal ("5k"); other values from 1000 up keep one, so 2500
            // gives "2.5k".
            String text = f < 1000 ? String.valueOf((int) f)
                    : f % 1000 == 0 ? (int) (f / 1000) + "k" : String.format(Locale.US, "%.1fk", f / 1000);
            canvas.drawText(text, x - textPaint.measureText(text) / 2, bottom + textHeight + dp(2), textPaint);
        }
        canvas.drawLine(left, bottom, right, bottom, tagLinePaint);

        // spectrum line, each segment coloured like the waterfall
        double[] db = spectrumDB;
        // Only bins up to frequencyRange are drawn. With the defaults, 20000 / (44100 / 2048) is
        // 928.8, so bins 0 to 928.
        int n = Math.min(db.length, (int) (frequencyRange / hzFrequency) + 1);
        for (int i = 1; i < n; i++) {
            // Each segment takes the colour of its louder end.
            linePaint.setColor(DbToColorUtils.colorFromDB2(Math.max(db[i - 1], db[i]), dbLowerBound, dbUpperBound, 256));
            canvas.drawLine(xOf((i - 1) * hzFrequency), yOf(db[i - 1]), xOf(i * hzFrequency), yOf(db[i]), linePaint);
        }

        // peaks: number at the peak, text listed at the top right
        List<PointValue> points = new ArrayList<>(maxPoints);
        float centerX = (left + right) / 2;
        for (PointValue point : points) {
            float x = xOf(point.getX());
            float y = yOf(point.getY());
            AnalyzerUtil.drawTag(canvas, String.valueOf(point.getIndex()), x, y, y, 0, 1, top,
                    tagBgPaint, tagLinePaint, textPaint, x > centerX);
        }
        // The listing rows follow peak number, not the order in which the tags were drawn.
        Collections.sort(points, Comparator.comparingInt(PointValue::getIndex));
        for (int i = 0; i < points.size(); i++) {
            AnalyzerUtil.drawTagTexts(canvas, label(points.get(i)), i, top, right, textPaint);
        }

        double freq = cursorFreq;
        // Both the hidden value -1 and 0 fail this test. For that reason onTouchEvent never sets
        // the cursor below hzFrequency.
        if (freq > 0) {
            float x = Math.min(xOf(freq), right);
            canvas.drawLine(x, top, x, bottom, cursorPaint);
            String text = String.format(Locale.US, "%.1fHz", freq);
            // Takes the nearest bin: 1000 Hz at 21.53 Hz per bin is 46.4, so bin 46. Its dB is
            // added only when the saved row reaches that bin.
            int bin = (int) Math.round(freq / hzFrequency);
            if (bin < db.length) {
                text += String.format(Locale.US, " %.1fdB", db[bin]);
            }
            AnalyzerUtil.drawCursorText(canvas, text, x, bottom - textHeight, tagBgPaint, textPaint, x > centerX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float left = plotLeft();
            float right = plotRight();
            if (right <= left) {
                return false;
            }
            double freq = (event.getX() - left) / (right - left) * frequencyRange;
            // The frequency is clamped to the range hzFrequency to frequencyRange, so a touch left
            // of the plot still leaves a visible cursor.
            setCursorFreq(Math.max(hzFrequency, Math.min(frequencyRange, freq)));
            if (getParent() != null) {
                // Keeps the parent from taking over the drag, so the cursor keeps following the
                // finger.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        // Up and cancel are consumed and leave the cursor where it is; other actions are reported
        // as unhandled.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
