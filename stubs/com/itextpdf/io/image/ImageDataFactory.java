// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.io.image;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    /**
     * No format check is made, so any bytes pass here; iText's create throws on data it cannot
     * recognise as an image.
     */
    public static ImageData create(byte[] bytes) {
        return new ImageData(bytes);
    }
}
