// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;
import com.lowagie.text.pdf.PdfContentByte;

public class Text extends AbstractElement<Text> implements ILeafElement {
    protected final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Chunk toChunk(Style parent) {
        Style r = resolve(parent);
        Chunk chunk = new Chunk(text == null ? "" : text, r.toOpenPdfFont());
        // Bold on a font without a bold face is drawn filled and stroked, as iText 7 simulates it.
        if (r.isBoldSimulated()) {
            chunk.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE, chunk.getFont().getSize() / 30f,
                    chunk.getFont().getColor());
        }
        if (r.characterSpacingOrZero() != 0) {
            chunk.setCharacterSpacing(r.characterSpacingOrZero());
        }
        return chunk;
    }
}
