/*
 * Keeps a bitmap with one pixel row per store row and one pixel per frequency point, stretched
 * over the view. Its colours come from a 256-entry palette indexed by store level. Rows are
 * painted one at a time by saveSpectrum, which paints the row just before iTimePointer, or all at
 * once by rebuildLinearBMP when the size, palette or store changes. The bitmap works as a ring: in
 * shifting mode onDraw splits it at iTimePointer and flips it so the newest row is on top.
 * Otherwise it is drawn as stored, with a line at the write position. The store, bitmap and
 * palette are guarded by the view's lock.
 */
package com.tellabex.audioanalyzer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Waterfall (spectrogram over time): one row per spectrum, frequency to the right, colour from
 * DbToColorUtils. The rows come from a SpectrumCompressStore: the view's own one, filled by
 * saveSpectrum, or a shared one set with setSpectrumStore (then the owner fills it and
 * saveSpectrum only paints its newest row). In shifting mode the newest row is at the top.
 * A touch puts a time cursor on a row and reports that row's spectrum and peaks.
 */
public class WaterfallDiagramView extends View {

    public interface CursorListener {
        /**
         * dB is the row's spectrum, maxPoints its peaks and cursorIndex its index in the store
         * (0 is the oldest row).
         */
        void onCursorMove(double[] dB, List<PointValue> maxPoints, int cursorIndex);
    }

    private static final int PALETTE_SIZE = 256;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint labelBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] palette = new int[PALETTE_SIZE];
    /**
     * Replaced by setSpectrumStore; ownStore tells whether this view fills the store itself.
     */
    private SpectrumCompressStore store = new SpectrumCompressStore();
    private boolean ownStore = true;
    private Bitmap bitmap;
    private int[] rowColors;
    private boolean modeShifting = true;
    private boolean showTimeAxis;
    /**
     * volatile because saveSpectrum reads it under the lock while the setter writes it without the
     * lock.
     */
    private volatile boolean updateSpectrum = true;
    private double dbLowerBound = -96;
    private double fpsLimit = 60;
    private long lastDrawTime;
    /**
     * Seconds between rows, used for the time axis and for cursor ages; the default equals 1024
     * samples at 44100 Hz.
     */
    private double timeInc = 1024 / 44100.0;
    private CursorListener cursorListener;

    public WaterfallDiagramView(Context context) {
        this(context, null);
    }

    public WaterfallDiagramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterfallDiagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        labelBgPaint.setColor(Color.parseColor("#99000000"));
        buildPalette();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // palette[k] is the colour of store levels k * 128 .. k * 128 + 127 (level 0 is 0 dB, 0x8000 is -96 dB)
    private void buildPalette() {
        for (int k = 0; k < PALETTE_SIZE; k++) {
            // Each entry takes the dB at the middle of its 96 / 256 dB band, coloured against the
            // current dbLowerBound. Entry 0 is at -0.19 dB and entry 255 at -95.8 dB.
            double db = -(k + 0.5) * 96.0 / PALETTE_SIZE;
            palette[k] = DbToColorUtils.colorFromDB2(db, dbLowerBound, 0, PALETTE_SIZE);
        }
    }

    public void setSpectrogramModeShifting(boolean modeShifting) {
        this.modeShifting = modeShifting;
    }

    public void setShowTimeAxis(boolean showTimeAxis) {
        this.showTimeAxis = showTimeAxis;
    }

    public synchronized void setSpectrogramDBLowerBound(double dbLowerBound) {
        this.dbLowerBound = dbLowerBound;
        // Rows hold levels, not colours, so a new bound needs every row repainted.
        buildPalette();
        if (bitmap != null) {
            rebuildLinearBMP();
        }
    }

    public void setFpsLimit(double fpsLimit) {
        this.fpsLimit = fpsLimit;
    }

    /**
     * While false (analysis paused or stopped) saveSpectrum takes no rows.
     */
    public void setUpdateSpectrum(boolean updateSpectrum) {
        this.updateSpectrum = updateSpectrum;
    }

    public void setCursorListener(CursorListener cursorListener) {
        this.cursorListener = cursorListener;
    }

    /**
     * Shows the rows of a store filled elsewhere (null goes back to an own, empty store).
     */
    public synchronized void setSpectrumStore(SpectrumCompressStore spectrumStore) {
        ownStore = spectrumStore == null;
        store = ownStore ? new SpectrumCompressStore() : spectrumStore;
        rebuildLinearBMP();
        invalidateGraphView();
    }

    public synchronized void setupPlot(AnalyzerParameters params) {
        timeInc = params.timeInc;
        // A shared store is sized by its owner, so only the view's own store is set up here.
        if (ownStore) {
            store.init(params.nFreqPoints, params.nTimePoints);
        }
        // A width of nFreq + 1 matches the nFreq + 1 values in each row.
        if (bitmap == null || bitmap.getWidth() != store.nFreq + 1 || bitmap.getHeight() != store.nTime) {
            rebuildLinearBMP();
        }
    }

    /**
     * Repaints every row from the store.
     */
    public synchronized void rebuildLinearBMP() {
        int width = store.nFreq + 1;
        int height = store.nTime;
        // With no rows, or a level array smaller than the grid, the bitmap is dropped and onDraw
        // shows only the background.
        if (height <= 0 || store.dbShortArray.length < width * height) {
            bitmap = null;
            return;
        }
        // The bitmap and the one-row colour buffer are reused while the size stays the same.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            rowColors = new int[width];
        }
        for (int row = 0; row < height; row++) {
            paintRow(row);
        }
    }

    private void paintRow(int row) {
        int width = bitmap.getWidth();
        // Levels are stored row by row, width values per row, in the same order as the bitmap
        // rows.
        int offset = row * width;
        for (int i = 0; i < width; i++) {
            int level = store.dbShortArray[offset + i];
            // -1 marks a row without data
            rowColors[i] = palette[level < 0 ? PALETTE_SIZE - 1 : Math.min(level >> 7, PALETTE_SIZE - 1)];
        }
        bitmap.setPixels(rowColors, 0, width, 0, row, width, 1);
    }

    /**
     * Adds one spectrum row in dB (nFreqPoints + 1 values).
     */
    public synchronized void saveSpectrum(double[] db) {
        if (!updateSpectrum || db == null) {
            return;
        }
        if (ownStore) {
            // A row of the wrong length is dropped instead of being stored.
            if (db.length - 1 != store.nFreq) {
                return;
            }
            // The row is stored with an empty peak list.
            store.fill(db, new ArrayList<>(), 0);
        }
        // After a size change the whole bitmap is rebuilt, which also paints the new row.
        if (bitmap == null || bitmap.getWidth() != store.nFreq + 1 || bitmap.getHeight() != store.nTime) {
            rebuildLinearBMP();
            return;
        }
        // The code treats iTimePointer as the slot after the newest row, so the row just written
        // is one before it, wrapping to nTime - 1 at 0. With a shared store, this assumes the
        // owner has already stored the row.
        paintRow((store.iTimePointer - 1 + store.nTime) % store.nTime);
    }

    public synchronized void clear() {
        if (ownStore) {
            // A shared store is left to its owner, but the bitmap is still repainted from it.
            store.clear();
        }
        rebuildLinearBMP();
        invalidateGraphView();
    }

    /**
     * Redraws at most fpsLimit times a second; may be called from any thread.
     */
    public void invalidateGraphView() {
        // With fpsLimit 60 the minimum gap is 16 ms, so if the last draw was 10 ms ago the redraw
        // is posted 6 ms later. lastDrawTime is set in onDraw.
        long wait = lastDrawTime + (long) (1000 / fpsLimit) - SystemClock.uptimeMillis();
        if (wait > 0) {
            postInvalidateDelayed(wait);
        } else {
            postInvalidate();
        }
    }

    /**
     * Age of the cursor row in seconds (0 is the newest row), or -1 without a cursor.
     */
    public synchronized double getCursorTime() {
        int n = store.dbList.size();
        if (store.cursorIndex < 0 || store.cursorIndex >= n) {
            return -1;
        }
        // With 100 rows and the cursor on index 90 the age is 9 rows, about 0.21 s at the default
        // timeInc.
        return (n - 1 - store.cursorIndex) * timeInc;
    }

    /**
     * Puts the cursor on the row that is cursorTime seconds old and reports it; a negative time
     * hides the cursor.
     */
    public void setCursorTime(double cursorTime) {
        if (cursorTime < 0) {
            hideCursor();
            return;
        }
        int n;
        synchronized (this) {
            n = store.dbList.size();
        }
        if (n > 0) {
            // The age is rounded to whole rows: 0.1 s at 0.0232 s per row is 4.3, which selects
            // the row 4 before the newest. moveCursor reads the size again and clamps, because
            // rows may be added after this count.
            moveCursor(n - 1 - (int) Math.round(cursorTime / timeInc));
        }
    }

    public synchronized void hideCursor() {
        store.cursorIndex = -1;
        store.cursorTime = -1;
        invalidateGraphView();
    }

    private void moveCursor(int index) {
        double[] db;
        List<PointValue> points;
        synchronized (this) {
            int n = store.dbList.size();
            if (n == 0) {
                return;
            }
            // Clamping uses the size read under this lock, so an index computed from an older
            // count still lands on a stored row.
            index = Math.max(0, Math.min(n - 1, index));
            store.cursorIndex = index;
            store.cursorTime = (n - 1 - index) * timeInc;
            db = store.dbList.get(index);
            points = store.allPointList.get(index);
        }
        // The redraw and the listener run after the lock is released.
        invalidateGraphView();
        if (cursorListener != null) {
            cursorListener.onCursorMove(db, points, index);
        }
    }

    private float plotLeft() {
        return showTimeAxis ? dp(30) : 0;
    }

    // screen row (0 at the top) of a row of the given age
    private int screenRow(int age) {
        int nTime = store.nTime;
        // In shifting mode the screen row is the age. Otherwise the newest row stays where it was
        // written, at iTimePointer - 1. Adding 2 * nTime keeps the dividend non-negative: nTime
        // 100, iTimePointer 3 and age 5 give row 97.
        return modeShifting ? age : (store.iTimePointer - 1 - age + 2 * nTime) % nTime;
    }

    private static double niceStep(double rough) {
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = SystemClock.uptimeMillis();
        // The background is the darkest palette colour, the same one used for rows without data.
        canvas.drawColor(palette[PALETTE_SIZE - 1]);
        float left = plotLeft();
        float right = getWidth();
        float top = 0;
        float bottom = getHeight();
        synchronized (this) {
            int nTime = store.nTime;
            if (bitmap == null || nTime <= 0 || right <= left) {
                return;
            }
            float rowHeight = (bottom - top) / nTime;
            int width = bitmap.getWidth();
            if (modeShifting) {
                // Drawn oldest-first downwards, then flipped so that the newest row is at the top.
                int p = store.iTimePointer;
                float split = bottom - p * rowHeight;
                canvas.save();
                canvas.scale(1, -1, 0, (top + bottom) / 2);
                if (p < nTime) {
                    canvas.drawBitmap(bitmap, new Rect(0, p, width, nTime), new RectF(left, top, right, split), bitmapPaint);
                }
                if (p > 0) {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, width, p), new RectF(left, split, right, bottom), bitmapPaint);
                }
                canvas.restore();
            } else {
                canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), bitmapPaint);
                // The line marks the write position, where the newest row meets the oldest.
                float y = top + store.iTimePointer * rowHeight;
                canvas.drawLine(left, y, right, y, linePaint);
            }
            if (showTimeAxis) {
                float textHeight = textPaint.getTextSize();
                double duration = nTime * timeInc;
                // 400 rows at 0.0232 s span 9.3 s. A sixth of that is 1.55, which rounds up to a 2
                // s step, so ticks fall at 0, 2, 4, 6 and 8 s.
                double step = niceStep(duration / 6);
                for (double t = 0; t <= duration; t += step) {
                    // Ticks count seconds down from the top edge, one row height per timeInc.
                    float y = (float) (top + t / timeInc * rowHeight);
                    canvas.drawLine(left - dp(4), y, left, y, linePaint);
                    // The label is kept inside the view at the top and bottom edges.
                    float textY = Math.max(top + textHeight, Math.min(bottom - dp(2), y + textHeight / 3));
                    canvas.drawText(String.format(Locale.US, "%.0fs", t), dp(2), textY, textPaint);
                }
            }
            int n = store.dbList.size();
            if (store.cursorIndex >= 0 && store.cursorIndex < n) {
                int age = n - 1 - store.cursorIndex;
                // The cursor line goes through the middle of its row.
                float y = top + (screenRow(age) + 0.5f) * rowHeight;
                canvas.drawLine(left, y, right, y, linePaint);
                AnalyzerUtil.drawCursorText(canvas, String.format(Locale.US, "%.2fs", age * timeInc), right, y,
                        labelBgPaint, textPaint, true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index;
            synchronized (this) {
                int nTime = store.nTime;
                int n = store.dbList.size();
                if (nTime <= 0 || n == 0 || getHeight() <= 0) {
                    return false;
                }
                int row = Math.max(0, Math.min(nTime - 1, (int) (event.getY() / getHeight() * nTime)));
                // This inverts screenRow, turning the touched screen row back into an age.
                int age = modeShifting ? row : (store.iTimePointer - 1 - row + 2 * nTime) % nTime;
                index = n - 1 - age;
                // A screen row older than every stored spectrum has no data, so the touch is
                // consumed but the cursor stays. With 10 stored rows, a touch at age 20 gives
                // index -11.
                if (index < 0) {
                    return true;
                }
            }
            moveCursor(index);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
