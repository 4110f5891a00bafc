// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages are written one after the other by OpenPDF, so only the page being written can be reached
 * (getPage of the last page, as in a START_PAGE handler).
 */
public class PdfDocument {
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;
    private final List<IEventHandler> startPageHandlers = new ArrayList<>();
    private Document document;
    private com.lowagie.text.pdf.PdfWriter pdfWriter;
    private boolean closed;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        // Handlers for any other event type are dropped without notice, whereas iText's
        // addEventHandler registers a handler for any type.
        if (PdfDocumentEvent.START_PAGE.equals(type)) {
            startPageHandlers.add(handler);
        }
    }

    public int getNumberOfPages() {
        // Gives 0 until getOpenPdfDocument has run, then OpenPDF's current page number, which
        // includes the page being written; iText counts the pages already added.
        return pdfWriter == null ? 0 : pdfWriter.getPageNumber();
    }

    public PdfPage getPage(int pageNum) {
        if (pdfWriter == null || pageNum != pdfWriter.getPageNumber()) {
            throw new IndexOutOfBoundsException("only the page being written is open: " + pageNum);
        }
        return new PdfPage(this, pdfWriter.getDirectContent());
    }

    /** The OpenPDF document the layout Document writes into (made once, with the default page size). */
    public Document getOpenPdfDocument() {
        if (document == null) {
            PageSize size = defaultPageSize;
            document = new Document(new com.lowagie.text.Rectangle(size.getX(), size.getY(), size.getX() + size.getWidth(), size.getY() + size.getHeight()));
            pdfWriter = com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.getOutputStream());
            pdfWriter.setPageEvent(new PdfPageEventHelper() {
                @Override
                public void onStartPage(com.lowagie.text.pdf.PdfWriter w, Document d) {
                    for (IEventHandler handler : startPageHandlers) {
                        handler.handleEvent(new PdfDocumentEvent(PdfDocumentEvent.START_PAGE, getPage(w.getPageNumber())));
                    }
                }
            });
        }
        return document;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (document != null) {
            if (!document.isOpen()) {
                document.open();
            }
            document.close();
        }
        try {
            writer.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
