// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.pdf;

import com.lowagie.text.pdf.PdfContentByte;

/** The page being written: OpenPDF's direct content of that page. */
public class PdfPage {
    private final PdfDocument document;
    private final PdfContentByte contentByte;

    PdfPage(PdfDocument document, PdfContentByte contentByte) {
        this.document = document;
        this.contentByte = contentByte;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfContentByte getContentByte() {
        return contentByte;
    }
}
