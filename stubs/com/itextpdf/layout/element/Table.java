// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.layout.Style;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cells fill the rows left to right. The table takes the whole width between its margins;
 * columns share it equally, widened to their cells' minimum width and narrowed to their maximum.
 */
public class Table extends BlockElement<Table> {
    private final int numColumns;
    private final List<Cell> cells = new ArrayList<>();

    public Table(int numColumns) {
        this.numColumns = numColumns;
    }

    public Table useAllAvailableWidth() {
        // Returns the table unchanged, since a table here always fills the width between its
        // margins; in iText a table made from a column count without this call is sized to its
        // content.
        return this;
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    @Override
    public List<Element> toOpenPdf(Style parent, float width) {
        Style r = resolve(parent);
        float left = or(marginLeft, 0);
        float right = or(marginRight, 0);
        float available = width - left - right;
        float[] widths = columnWidths(available);
        PdfPTable table = new PdfPTable(numColumns);
        table.setTotalWidth(widths);
        table.setLockedWidth(true);
        table.setHorizontalAlignment(left == right ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
        table.setSpacingBefore(or(marginTop, 0));
        table.setSpacingAfter(or(marginBottom, 0));
        table.setKeepTogether(keepTogether);
        for (int i = 0; i < cells.size(); i++) {
            table.addCell(cells.get(i).toOpenPdfCell(r, widths[i % numColumns]));
        }
        // An incomplete last row is filled with OpenPDF's default cells, which draw their own
        // border, whereas iText leaves the missing cells undrawn.
        table.completeRow();
        return Collections.singletonList(table);
    }

    private float[] columnWidths(float available) {
        float[] min = new float[numColumns];
        float[] max = new float[numColumns];
        java.util.Arrays.fill(max, Float.MAX_VALUE);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            int column = i % numColumns;
            if (cell.getMinWidth() != null) min[column] = Math.max(min[column], cell.getMinWidth());
            if (cell.getMaxWidth() != null) max[column] = Math.min(max[column], cell.getMaxWidth());
        }
        float share = available / numColumns;
        float[] widths = new float[numColumns];
        boolean[] fixed = new boolean[numColumns];
        float fixedSum = 0;
        int free = 0;
        for (int c = 0; c < numColumns; c++) {
            float w = Math.min(Math.max(share, min[c]), Math.max(max[c], min[c]));
            fixed[c] = w != share;
            widths[c] = w;
            if (fixed[c]) fixedSum += w; else free++;
        }
        float rest = available - fixedSum;
        if (free > 0 && rest > 0) {
            for (int c = 0; c < numColumns; c++) {
                if (!fixed[c]) widths[c] = rest / free;
            }
        } else {
            float sum = 0;
            for (float w : widths) sum += w;
            for (int c = 0; c < numColumns; c++) widths[c] = widths[c] * available / sum;
        }
        return widths;
    }
}
