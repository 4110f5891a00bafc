// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {
    public DeviceRgb(int r, int g, int b) {
        // Values outside 0 to 255 are not clamped here, unlike iText's DeviceRgb, which clamps
        // them.
        super(new float[] {r / 255f, g / 255f, b / 255f});
    }
}
