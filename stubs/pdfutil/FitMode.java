// Stand-in for the PDF view library the app bundles (an AndroidPdfViewer-like view, served by no registry): draws the pages with android.graphics.pdf.PdfRenderer, with scroll and zoom.
package pdfutil;

/** How a page is fitted into the view: to its width, its height, or both (the smaller scale). */
public enum FitMode {
    WIDTH, HEIGHT, BOTH
}
