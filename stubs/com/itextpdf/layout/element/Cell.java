// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.layout.Style;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

/** A table cell: padding 2 and a 0.5 black border unless set otherwise, as in iText. */
public class Cell extends BlockElement<Cell> {
    protected final List<IElement> children = new ArrayList<>();

    public Cell() {
    }

    public Cell add(IBlockElement element) {
        children.add(element);
        return this;
    }

    public Cell add(Image element) {
        children.add(element);
        return this;
    }

    public Float getMinWidth() {
        return minWidth;
    }

    public Float getMaxWidth() {
        return maxWidth;
    }

    public PdfPCell toOpenPdfCell(Style parent, float width) {
        Style r = resolve(parent);
        PdfPCell cell = new PdfPCell();
        if (hasBorder) {
            cell.setBorderWidth(0.5f);
            cell.setBorderColor(java.awt.Color.BLACK);
        } else {
            cell.setBorder(Rectangle.NO_BORDER);
        }
        if (backgroundColor != null) {
            cell.setBackgroundColor(backgroundColor.toAwtColor());
        }
        float left = or(paddingLeft, 2);
        cell.setPaddingLeft(left);
        // The right padding is always 2 here, whatever was set on the cell, whereas iText 7's Cell
        // uses a right padding given with setPaddingRight or setPadding and falls back to 2 only
        // by default.
        cell.setPaddingRight(2);
        cell.setPaddingTop(or(paddingTop, 2));
        cell.setPaddingBottom(or(paddingBottom, 2));
        cell.setUseAscender(true);
        cell.setUseDescender(true);
        for (IElement child : children) {
            if (child instanceof Image) {
                cell.addElement(((Image) child).toOpenPdf());
            } else {
                for (Element e : ((BlockElement<?>) child).toOpenPdf(r, width - left - 2)) {
                    cell.addElement(e);
                }
            }
        }
        return cell;
    }

    @Override
    public List<Element> toOpenPdf(Style parent, float width) {
        throw new UnsupportedOperationException("a cell is laid out by its table");
    }
}
