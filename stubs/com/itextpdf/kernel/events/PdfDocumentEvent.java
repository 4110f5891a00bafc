// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.events;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;

public class PdfDocumentEvent extends Event {
    /** Fired when a page is started (OpenPDF's onStartPage). */
    public static final String START_PAGE = "StartPdfPage";

    private final PdfDocument document;
    private final PdfPage page;

    public PdfDocumentEvent(String type, PdfPage page) {
        super(type);
        this.page = page;
        this.document = page.getDocument();
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfPage getPage() {
        return page;
    }
}
