// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.BlockElement;
import com.itextpdf.layout.element.IBlockElement;
import com.lowagie.text.Element;

/**
 * The flow of block elements on the pages of a PdfDocument. Each element is turned into OpenPDF
 * elements when it is added; the OpenPDF document is opened at the first add, so margins set
 * before that apply from the first page.
 */
public class Document extends ElementPropertyContainer<Document> {
    private final PdfDocument pdfDocument;
    private final com.lowagie.text.Document document;
    private float topMargin = 36;
    private float rightMargin = 36;
    private float bottomMargin = 36;
    private float leftMargin = 36;

    public Document(PdfDocument pdfDoc) {
        this.pdfDocument = pdfDoc;
        this.document = pdfDoc.getOpenPdfDocument();
    }

    public void setMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.leftMargin = leftMargin;
        document.setMargins(leftMargin, rightMargin, topMargin, bottomMargin);
    }

    /**
     * An element that is not a BlockElement of this stub fails the cast below with a
     * ClassCastException, whereas iText lays out any IBlockElement.
     */
    public Document add(IBlockElement element) {
        if (!document.isOpen()) {
            document.open();
        }
        PageSize pageSize = pdfDocument.getDefaultPageSize();
        float width = pageSize.getWidth() - leftMargin - rightMargin;
        for (Element e : ((BlockElement<?>) element).toOpenPdf(resolve(null), width)) {
            document.add(e);
        }
        return this;
    }

    public void close() {
        pdfDocument.close();
    }
}
