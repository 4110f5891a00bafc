// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.layout.element.Image;

/** Places elements in a fixed area of a page, from its top left corner. */
public class Canvas extends ElementPropertyContainer<Canvas> {
    private final PdfPage page;
    private final Rectangle rootArea;

    public Canvas(PdfPage page, Rectangle rootArea) {
        this.page = page;
        this.rootArea = rootArea;
    }

    public Canvas add(Image image) {
        com.lowagie.text.Image img = image.toOpenPdf();
        img.setAbsolutePosition(rootArea.getX() + image.getMarginLeftOrZero(),
                rootArea.getTop() - image.getMarginTopOrZero() - img.getScaledHeight());
        page.getContentByte().addImage(img);
        return this;
    }

    public void flush() {
    }

    public void close() {
    }
}
