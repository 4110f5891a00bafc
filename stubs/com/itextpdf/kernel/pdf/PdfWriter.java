// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {
    private final OutputStream outputStream;
    private boolean closed;

    public PdfWriter(File file) throws FileNotFoundException {
        this.outputStream = new FileOutputStream(file);
    }

    /** The stream OpenPDF's writer writes into. */
    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() throws IOException {
        if (!closed) {
            closed = true;
            outputStream.close();
        }
    }
}
