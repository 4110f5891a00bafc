// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.pdf.PdfPage;
import com.lowagie.text.pdf.PdfContentByte;

/** Draws straight onto the page (OpenPDF's direct content). */
public class PdfCanvas {
    private final PdfContentByte cb;

    public PdfCanvas(PdfPage page) {
        this.cb = page.getContentByte();
        // The state is saved here and restored by release(); iText's PdfCanvas does neither, so a
        // canvas made here that is never released leaves the state saved.
        cb.saveState();
    }

    public PdfCanvas setFillColor(Color color) {
        cb.setColorFill(color.toAwtColor());
        return this;
    }

    public PdfCanvas setFontAndSize(PdfFont font, float size) {
        cb.setFontAndSize(font.getBaseFont(), size);
        return this;
    }

    public PdfCanvas beginText() {
        cb.beginText();
        return this;
    }

    public PdfCanvas moveText(double x, double y) {
        cb.moveText((float) x, (float) y);
        return this;
    }

    public PdfCanvas showText(String text) {
        cb.showText(text);
        return this;
    }

    public PdfCanvas endText() {
        cb.endText();
        return this;
    }

    public void release() {
        cb.restoreState();
    }
}
