// Stand-in for the PDF view library the app bundles (an AndroidPdfViewer-like view, served by no registry): draws the pages with android.graphics.pdf.PdfRenderer, with scroll and zoom.
package pdfsource;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class PdfFileSource {
    private final File file;

    public PdfFileSource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public ParcelFileDescriptor open() throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
