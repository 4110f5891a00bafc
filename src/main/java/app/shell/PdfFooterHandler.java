/*
 * Draws a logo and a line of text near the top of the PDF's last page whenever iText fires the
 * document event this handler is registered for. The logo bitmap is decoded once. Each event
 * re-encodes it as JPEG, places it through a layout Canvas, then writes the text with a low-level
 * PdfCanvas.
 */
package app.shell;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.element.Image;
import com.tellabex.emdoctor.R;
import com.tellabex.tools.ContextUtil;

import java.io.ByteArrayOutputStream;

public final class PdfFooterHandler implements IEventHandler {

    public final String footerText;
    public final PdfFont footerFont;
    public final Bitmap logoBitmap;

    public PdfFooterHandler(String footer, PdfFont font) {
        footerText = footer;
        footerFont = font;
        logoBitmap = BitmapFactory.decodeResource(ContextUtil.getContext().getResources(), R.drawable.ytd_logo);
    }

    @Override
    public void handleEvent(Event event) {
        PdfDocumentEvent eventx = (PdfDocumentEvent) event;
        PdfDocument pdfDoc = eventx.getDocument();
        // Takes the document's last page rather than a page carried by the event.
        PdfPage page = pdfDoc.getPage(pdfDoc.getNumberOfPages());

        Rectangle pageSize = pdfDoc.getDefaultPageSize();
        // Positions are measured down from the default page size's top. For example, with a top of
        // 842 the logo box spans 784 to 824 and the text baseline sits at 812, at x offsets 18 and
        // 38.
        float ypos = pageSize.getTop();

        ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
        logoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageStream);
        byte[] imageBytes = imageStream.toByteArray();
        Image pic = new Image(ImageDataFactory.create(imageBytes));
        pic.setWidth(16).setHeight(16);

        Rectangle ichargeLable = new Rectangle(18, ypos-58, pageSize.getWidth(), 40);
        Canvas canvas = new Canvas(page, ichargeLable);
        canvas.add(pic).flush();
        canvas.close();

        PdfCanvas pdfCanvas = new PdfCanvas(page);
        pdfCanvas.setFillColor(new DeviceRgb(78, 0, 173))
                .setFontAndSize(footerFont, 11)
                .beginText()
                .moveText(38, ypos-30)
                .showText(footerText)
                .endText()
                .release();
    }
}
