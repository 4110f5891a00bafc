// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.property;

public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED
}
