// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout;

/** A set of properties an element takes with addStyle. */
public class Style extends ElementPropertyContainer<Style> {
    public Style() {
    }
}
