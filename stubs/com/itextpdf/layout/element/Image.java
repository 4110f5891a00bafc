// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

/**
 * Holds the image data, size and margins set on it, and only in toOpenPdf decodes the bytes into
 * an OpenPDF image, turning margins into indentation and spacing and wrapping any decoding failure
 * in a RuntimeException.
 */
public class Image extends AbstractElement<Image> implements ILeafElement {
    private final ImageData imageData;
    private Float width;
    private Float height;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private float marginLeft;

    public Image(ImageData imageData) {
        this.imageData = imageData;
    }

    public Image setWidth(float width) {
        this.width = width;
        return this;
    }

    public Image setHeight(float height) {
        this.height = height;
        return this;
    }

    public Image setMarginLeft(float value) {
        marginLeft = value;
        return this;
    }

    public Image setMarginRight(float value) {
        marginRight = value;
        return this;
    }

    public float getMarginLeftOrZero() {
        return marginLeft;
    }

    public float getMarginTopOrZero() {
        return marginTop;
    }

    /** The decoded OpenPDF image, scaled to the width and height set (one of them keeps the aspect). */
    public com.lowagie.text.Image toOpenPdf() {
        com.lowagie.text.Image img;
        try {
            img = com.lowagie.text.Image.getInstance(imageData.getData());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (width != null && height != null) {
            img.scaleAbsolute(width, height);
        } else if (width != null) {
            img.scaleAbsolute(width, img.getHeight() * width / img.getWidth());
        } else if (height != null) {
            img.scaleAbsolute(img.getWidth() * height / img.getHeight(), height);
        }
        img.setIndentationLeft(marginLeft);
        img.setIndentationRight(marginRight);
        img.setSpacingBefore(marginTop);
        img.setSpacingAfter(marginBottom);
        return img;
    }
}
