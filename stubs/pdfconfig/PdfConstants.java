// Stand-in for the PDF view library the app bundles (an AndroidPdfViewer-like view, served by no registry): draws the pages with android.graphics.pdf.PdfRenderer, with scroll and zoom.
package pdfconfig;

public final class PdfConstants {
    /** Bitmap pixels per view pixel when a page is drawn. */
    public static float scaleRatio = 1.0F;

    private PdfConstants() {
    }

    public static final class Zoom {
        public static float minimum = 1.0F;
        public static float maximum = 3.0F;

        private Zoom() {
        }
    }
}
