// Stand-in for iText 7 (licence-barred): same name and the members the report code calls, handing on to OpenPDF (com.lowagie.text.*).
package com.itextpdf.layout.element;

import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;

public abstract class AbstractElement<T> extends ElementPropertyContainer<T> implements IElement {
    public T addStyle(Style style) {
        styles.add(style);
        return self();
    }
}
