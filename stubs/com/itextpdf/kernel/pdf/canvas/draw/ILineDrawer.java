// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.pdf.canvas.draw;

import com.itextpdf.kernel.colors.Color;

public interface ILineDrawer {
    /**
     * There is no draw method here, unlike iText's ILineDrawer, so no drawer of this type can
     * paint a line.
     */
    float getLineWidth();

    void setLineWidth(float lineWidth);

    Color getColor();

    void setColor(Color color);
}
