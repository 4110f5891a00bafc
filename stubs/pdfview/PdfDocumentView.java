// Stand-in for the PDF view library the app bundles (an AndroidPdfViewer-like view, served by no registry): draws the pages with android.graphics.pdf.PdfRenderer, with scroll and zoom.
package pdfview;

import pdfsource.PdfFileSource;
import pdfutil.FitMode;

public final class PdfDocumentView {
    private PdfDocumentView() {
    }

    /** The settings of one document load; load() opens the source in the view. */
    public static final class Loader {
        public final BasePdfView view;
        public final PdfFileSource source;
        public boolean swipeEnabled = true;
        public boolean swipeHorizontal;
        public boolean doubleTapEnabled = true;
        public int defaultPage;
        /**
         * This and password are never read by BasePdfView, unlike AndroidPdfViewer, which applies
         * both when opening the document.
         */
        public boolean annotationRendering;
        public String password;
        public boolean antialiasing = true;
        public int spacing;
        public boolean fitEachPage;
        public FitMode pageFitPolicy = FitMode.WIDTH;

        public Loader(BasePdfView view, PdfFileSource source) {
            this.view = view;
            this.source = source;
        }

        public void load() {
            view.load(this);
        }
    }
}
