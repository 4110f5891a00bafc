// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    /** A TrueType program given as bytes; IDENTITY_H with embedded = true gives a subset CID font. */
    public static PdfFont createFont(byte[] fontProgram, String encoding, boolean embedded) throws IOException {
        if (fontProgram == null) {
            throw new IOException("font program is null");
        }
        try {
            // The bytes are always read as TrueType, under the name font.ttf; iText's factory
            // detects the font type from the bytes.
            return new PdfFont(BaseFont.createFont("font.ttf", encoding, embedded, false, fontProgram, null));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
