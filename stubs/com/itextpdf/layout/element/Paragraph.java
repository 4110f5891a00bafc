// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.layout.Style;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text lines (leading 1.35 times the largest font, margins 4 above and below by default, as in
 * iText). A paragraph holding blocks or images is laid out as a one-cell borderless table, which
 * also carries its keep-together.
 */
public class Paragraph extends BlockElement<Paragraph> {
    protected final List<IElement> children = new ArrayList<>();

    public Paragraph() {
    }

    public Paragraph(String text) {
        children.add(new Text(text));
    }

    public Paragraph add(ILeafElement element) {
        children.add(element);
        return this;
    }

    public Paragraph add(IBlockElement element) {
        children.add(element);
        return this;
    }

    @Override
    public List<Element> toOpenPdf(Style parent, float width) {
        Style r = resolve(parent);
        // Paddings and a background colour set on a paragraph are never read here, whereas iText
        // draws them.
        float top = or(marginTop, 4);
        float bottom = or(marginBottom, 4);
        float left = or(marginLeft, 0);
        float right = or(marginRight, 0);
        boolean inline = true;
        for (IElement child : children) {
            if (!(child instanceof Text)) {
                inline = false;
            }
        }
        if (inline) {
            com.lowagie.text.Paragraph p = lines(children, r);
            p.setSpacingBefore(top);
            p.setSpacingAfter(bottom);
            p.setIndentationLeft(left);
            p.setIndentationRight(right);
            p.setKeepTogether(keepTogether);
            return Collections.singletonList(p);
        }
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setSpacingBefore(top);
        table.setSpacingAfter(bottom);
        table.setKeepTogether(keepTogether);
        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(0);
        cell.setPaddingLeft(left);
        cell.setPaddingRight(right);
        float inner = width - left - right;
        List<IElement> run = new ArrayList<>();
        for (IElement child : children) {
            if (child instanceof Text) {
                run.add(child);
                continue;
            }
            if (!run.isEmpty()) {
                cell.addElement(lines(run, r));
                run = new ArrayList<>();
            }
            // Each image becomes a separate element in the cell, set between the text runs,
            // whereas iText flows an image inline with the paragraph's text.
            if (child instanceof Image) {
                cell.addElement(((Image) child).toOpenPdf());
            } else {
                for (Element e : ((BlockElement<?>) child).toOpenPdf(r, inner)) {
                    cell.addElement(e);
                }
            }
        }
        if (!run.isEmpty()) {
            cell.addElement(lines(run, r));
        }
        table.addCell(cell);
        return Collections.singletonList(table);
    }

    private static com.lowagie.text.Paragraph lines(List<IElement> texts, Style r) {
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph();
        float maxSize = r.toOpenPdfFont().getSize();
        for (IElement t : texts) {
            com.lowagie.text.Chunk chunk = ((Text) t).toChunk(r);
            maxSize = Math.max(maxSize, chunk.getFont().getSize());
            p.add(chunk);
        }
        p.setLeading(maxSize * 1.35f);
        p.setAlignment(r.openPdfAlignment());
        return p;
    }
}
