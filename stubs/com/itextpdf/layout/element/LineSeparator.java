// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.canvas.draw.ILineDrawer;
import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;

import java.util.Collections;
import java.util.List;

/** A full-width line drawn by the line drawer (width and colour), in a line as high as the line is thick. */
public class LineSeparator extends BlockElement<LineSeparator> {
    private final ILineDrawer lineDrawer;

    public LineSeparator(ILineDrawer lineDrawer) {
        this.lineDrawer = lineDrawer;
    }

    @Override
    public List<Element> toOpenPdf(Style parent, float width) {
        float lineWidth = lineDrawer.getLineWidth();
        com.lowagie.text.pdf.draw.LineSeparator line = new com.lowagie.text.pdf.draw.LineSeparator(
                lineWidth, 100, lineDrawer.getColor().toAwtColor(), Element.ALIGN_CENTER, lineWidth / 2);
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph(new Chunk(line));
        p.setLeading(lineWidth);
        p.setSpacingBefore(or(marginTop, 0));
        p.setSpacingAfter(or(marginBottom, 0));
        p.setIndentationLeft(or(marginLeft, 0));
        p.setIndentationRight(or(marginRight, 0));
        return Collections.singletonList(p);
    }
}
