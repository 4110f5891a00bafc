// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.colors;

public abstract class Color {
    protected final float[] colorValue;

    protected Color(float[] colorValue) {
        this.colorValue = colorValue;
    }

    public float[] getColorValue() {
        return colorValue;
    }

    /** The same colour as OpenPDF takes it. */
    public java.awt.Color toAwtColor() {
        return new java.awt.Color(colorValue[0], colorValue[1], colorValue[2]);
    }
}
