// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.borders;

public abstract class Border {
    /** As in iText 7, "no border" is null. */
    public static final Border NO_BORDER = null;
}
