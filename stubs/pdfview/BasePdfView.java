// Stand-in for the PDF view library the app bundles (an AndroidPdfViewer-like view, served by no registry): draws the pages with android.graphics.pdf.PdfRenderer, with scroll and zoom.
package pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import pdfconfig.PdfConstants;
import pdfutil.FitMode;

/**
 * The pages one after the other (top to bottom, or left to right when swipeHorizontal), each
 * fitted to the view by the loader's fit policy, with spacing dp between them. Dragging scrolls
 * (View scrollX/scrollY), pinching and double taps zoom between PdfConstants.Zoom.minimum and
 * maximum (double tap: to the middle, to the maximum, back to the minimum).
 * If PdfRenderer cannot open the file (a host without its native part, such as a JVM test), the
 * document is still opened with OpenPDF's reader for its page count and sizes, and the pages are
 * drawn blank.
 */
public class BasePdfView extends View {
    private static final String TAG = "BasePdfView";
    private PdfDocumentView.Loader loader;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    private float[] pageWidths = new float[0];
    private float[] pageHeights = new float[0];
    private RectF[] pageRects = new RectF[0];
    private Bitmap[] pageBitmaps = new Bitmap[0];
    private float contentWidth;
    private float contentHeight;
    private float zoom = 1;
    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint blankPaint = new Paint();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public BasePdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blankPaint.setColor(Color.WHITE);
        // No fling or animated zoom here: a drag moves by exactly its distance and a double tap
        // jumps to its zoom at once, unlike AndroidPdfViewer, which flings and animates both.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (loader != null && loader.swipeEnabled) {
                    scrollBy(Math.round(distanceX), Math.round(distanceY));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (loader == null || !loader.doubleTapEnabled) {
                    return false;
                }
                float min = PdfConstants.Zoom.minimum;
                float max = PdfConstants.Zoom.maximum;
                float mid = (min + max) / 2;
                zoomTo(zoom < mid ? mid : zoom < max ? max : min, e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    void load(PdfDocumentView.Loader loader) {
        close();
        this.loader = loader;
        pagePaint.setAntiAlias(loader.antialiasing);
        pagePaint.setFilterBitmap(loader.antialiasing);
        try {
            descriptor = loader.source.open();
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
            readPageSizes();
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "PdfRenderer could not open " + loader.source.getFile(), e);
            close();
            pageCount = 0;
        }
        if (pageCount == 0) {
            readWithoutRenderer();
        }
        zoom = PdfConstants.Zoom.minimum;
        layoutPages();
        jumpTo(loader.defaultPage);
        invalidate();
    }

    private void readPageSizes() {
        pageWidths = new float[pageCount];
        pageHeights = new float[pageCount];
        for (int i = 0; i < pageCount; i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            pageWidths[i] = page.getWidth();
            pageHeights[i] = page.getHeight();
            page.close();
        }
    }

    private void readWithoutRenderer() {
        try {
            com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(loader.source.getFile().getAbsolutePath());
            pageCount = reader.getNumberOfPages();
            pageWidths = new float[pageCount];
            pageHeights = new float[pageCount];
            for (int i = 0; i < pageCount; i++) {
                com.lowagie.text.Rectangle size = reader.getPageSizeWithRotation(i + 1);
                pageWidths[i] = size.getWidth();
                pageHeights[i] = size.getHeight();
            }
            reader.close();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + loader.source.getFile(), e);
            pageCount = 0;
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getZoom() {
        return zoom;
    }

    /** Whether the pages are drawn by PdfRenderer (false: opened without it, drawn blank). */
    public boolean isRendering() {
        return renderer != null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages();
    }

    // Page rectangles at zoom 1, in view pixels; page bitmaps at that size times scaleRatio.
    private void layoutPages() {
        recycleBitmaps();
        pageRects = new RectF[pageCount];
        pageBitmaps = new Bitmap[pageCount];
        int width = getWidth();
        int height = getHeight();
        if (loader == null || width == 0 || height == 0) {
            return;
        }
        boolean horizontal = loader.swipeHorizontal;
        float spacing = loader.spacing * getResources().getDisplayMetrics().density;
        float widest = 0;
        float tallest = 0;
        for (int i = 0; i < pageCount; i++) {
            widest = Math.max(widest, pageWidths[i]);
            tallest = Math.max(tallest, pageHeights[i]);
        }
        float position = 0;
        contentWidth = 0;
        contentHeight = 0;
        for (int i = 0; i < pageCount; i++) {
            float pw = loader.fitEachPage ? pageWidths[i] : widest;
            float ph = loader.fitEachPage ? pageHeights[i] : tallest;
            FitMode fit = loader.pageFitPolicy == null ? FitMode.WIDTH : loader.pageFitPolicy;
            float scale = fit == FitMode.WIDTH ? width / pw
                    : fit == FitMode.HEIGHT ? height / ph : Math.min(width / pw, height / ph);
            float w = pageWidths[i] * scale;
            float h = pageHeights[i] * scale;
            pageRects[i] = horizontal ? new RectF(position, 0, position + w, h) : new RectF(0, position, w, position + h);
            position += (horizontal ? w : h) + spacing;
            contentWidth = Math.max(contentWidth, pageRects[i].right);
            contentHeight = Math.max(contentHeight, pageRects[i].bottom);
            if (renderer != null) {
                // Each page is drawn once here at zoom 1 and onDraw only scales that bitmap,
                // unlike AndroidPdfViewer, which renders tiles again at the current zoom.
                pageBitmaps[i] = render(i, w, h);
            }
        }
        scrollBy(0, 0);
    }

    private Bitmap render(int index, float w, float h) {
        int bw = Math.max(1, Math.round(w * PdfConstants.scaleRatio));
        int bh = Math.max(1, Math.round(h * PdfConstants.scaleRatio));
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try {
            PdfRenderer.Page page = renderer.openPage(index);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "cannot draw page " + index, e);
        }
        return bitmap;
    }

    private void jumpTo(int page) {
        if (page > 0 && page < pageRects.length && pageRects[page] != null) {
            scrollTo(Math.round(pageRects[page].left * zoom), Math.round(pageRects[page].top * zoom));
        }
    }

    /** Zooms to the value (kept within the zoom limits) around the focus point of the view. */
    public void zoomTo(float value, float focusX, float focusY) {
        float target = Math.max(PdfConstants.Zoom.minimum, Math.min(PdfConstants.Zoom.maximum, value));
        float ratio = target / zoom;
        zoom = target;
        scrollTo(Math.round((getScrollX() + focusX) * ratio - focusX), Math.round((getScrollY() + focusY) * ratio - focusY));
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, Math.round(contentWidth * zoom) - getWidth());
        int maxY = Math.max(0, Math.round(contentHeight * zoom) - getHeight());
        super.scrollTo(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(zoom, zoom);
        for (int i = 0; i < pageRects.length; i++) {
            if (pageRects[i] == null) {
                continue;
            }
            canvas.drawRect(pageRects[i], blankPaint);
            if (pageBitmaps[i] != null) {
                canvas.drawBitmap(pageBitmaps[i], null, pageRects[i], pagePaint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        for (Bitmap bitmap : pageBitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        pageBitmaps = new Bitmap[0];
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "close", e);
        }
        renderer = null;
        descriptor = null;
    }
}
