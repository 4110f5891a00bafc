/*
 * Calculation holder that records a row count, a column count, a name and a new Matrix built from
 * the given source matrix.
 */
package app.bearing.calc;

import app.matrix.Matrix;

public final class BearingCalcCopy extends BearingCalcBase {

    public final int rows;
    public final int cols;
    public final Matrix source;

    public BearingCalcCopy(int rows, int cols, Matrix source, String name) {
        super(name, false);
        this.rows = rows;
        this.cols = cols;
        this.source = new Matrix(source);
    }
}
