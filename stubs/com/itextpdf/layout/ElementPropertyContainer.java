// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

import java.util.ArrayList;
import java.util.List;

/**
 * Font and text properties. An element's own value wins over its styles (the last added first),
 * and those over what it inherits from the element around it (see resolve).
 */
public abstract class ElementPropertyContainer<T> {
    protected Float fontSize;
    protected Boolean bold;
    protected Color fontColor;
    protected PdfFont font;
    protected TextAlignment textAlignment;
    protected Float characterSpacing;
    protected final List<Style> styles = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return self();
    }

    public T setBold() {
        this.bold = Boolean.TRUE;
        return self();
    }

    public T setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return self();
    }

    public T setFont(PdfFont font) {
        this.font = font;
        return self();
    }

    public T setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return self();
    }

    public T setCharacterSpacing(float characterSpacing) {
        this.characterSpacing = characterSpacing;
        return self();
    }

    /** The properties in force for this element inside an element whose properties are parent. */
    public Style resolve(Style parent) {
        Style r = new Style();
        r.fontSize = fontSize;
        r.bold = bold;
        r.fontColor = fontColor;
        r.font = font;
        r.textAlignment = textAlignment;
        r.characterSpacing = characterSpacing;
        for (int i = styles.size() - 1; i >= 0; i--) {
            r.inherit(styles.get(i));
        }
        if (parent != null) {
            r.inherit(parent);
        }
        return r;
    }

    void inherit(ElementPropertyContainer<?> from) {
        if (fontSize == null) fontSize = from.fontSize;
        if (bold == null) bold = from.bold;
        if (fontColor == null) fontColor = from.fontColor;
        if (font == null) font = from.font;
        if (textAlignment == null) textAlignment = from.textAlignment;
        if (characterSpacing == null) characterSpacing = from.characterSpacing;
    }

    /** OpenPDF font for these properties (Helvetica 12 black when nothing is set, as in iText). */
    public Font toOpenPdfFont() {
        float size = fontSize == null ? 12 : fontSize;
        // With no font set, bold picks OpenPDF's Helvetica-Bold face, whereas iText 7 draws
        // setBold as a simulated fill and stroke of the plain font.
        int style = Boolean.TRUE.equals(bold) && font == null ? Font.BOLD : Font.NORMAL;
        java.awt.Color color = fontColor == null ? java.awt.Color.BLACK : fontColor.toAwtColor();
        if (font == null) {
            return new Font(Font.HELVETICA, size, style, color);
        }
        return new Font(font.getBaseFont(), size, style, color);
    }

    public boolean isBoldSimulated() {
        return Boolean.TRUE.equals(bold) && font != null;
    }

    public float characterSpacingOrZero() {
        return characterSpacing == null ? 0 : characterSpacing;
    }

    public int openPdfAlignment() {
        if (textAlignment == null) {
            return Element.ALIGN_LEFT;
        }
        switch (textAlignment) {
            case CENTER:
                return Element.ALIGN_CENTER;
            case RIGHT:
                return Element.ALIGN_RIGHT;
            case JUSTIFIED:
                return Element.ALIGN_JUSTIFIED;
            default:
                return Element.ALIGN_LEFT;
        }
    }
}
