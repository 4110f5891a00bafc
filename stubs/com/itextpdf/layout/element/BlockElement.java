// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.layout.Style;
import com.itextpdf.layout.borders.Border;
import com.lowagie.text.Element;

import java.util.List;

/** Margins, paddings, background, border and keep-together of a block; toOpenPdf lays it out. */
public abstract class BlockElement<T> extends AbstractElement<T> implements IBlockElement {
    protected Float marginTop;
    protected Float marginRight;
    protected Float marginBottom;
    protected Float marginLeft;
    protected Float paddingTop;
    protected Float paddingBottom;
    protected Float paddingLeft;
    protected boolean keepTogether;
    protected Color backgroundColor;
    protected boolean hasBorder = true;
    protected Float minWidth;
    protected Float maxWidth;

    public T setMarginTop(float value) {
        marginTop = value;
        return self();
    }

    public T setMarginRight(float value) {
        marginRight = value;
        return self();
    }

    public T setMarginBottom(float value) {
        marginBottom = value;
        return self();
    }

    public T setMarginLeft(float value) {
        marginLeft = value;
        return self();
    }

    public T setMargins(float marginTop, float marginRight, float marginBottom, float marginLeft) {
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        return self();
    }

    public T setPaddingTop(float value) {
        paddingTop = value;
        return self();
    }

    public T setPaddingBottom(float value) {
        paddingBottom = value;
        return self();
    }

    public T setPaddingLeft(float value) {
        paddingLeft = value;
        return self();
    }

    public T setKeepTogether(boolean keepTogether) {
        this.keepTogether = keepTogether;
        return self();
    }

    public T setBackgroundColor(Color color) {
        backgroundColor = color;
        return self();
    }

    /** Border.NO_BORDER (null) removes the border. */
    public T setBorder(Border border) {
        // Any border other than NO_BORDER only marks the border as present, and Cell then draws it
        // 0.5 wide and black; iText draws the width and colour of the border passed.
        hasBorder = border != null;
        return self();
    }

    public T setMinWidth(float value) {
        minWidth = value;
        return self();
    }

    public T setMaxWidth(float value) {
        maxWidth = value;
        return self();
    }

    protected static float or(Float value, float otherwise) {
        return value == null ? otherwise : value;
    }

    /** The OpenPDF elements for this block, inside an element with properties parent, width points wide. */
    public abstract List<Element> toOpenPdf(Style parent, float width);
}
