/*
 * Unnamed counterpart of the full calculation holder, with an extra Spec named fifth. It stores
 * the sizes, the three inputs, fifth and the given result matrix as passed, and also calls
 * CommonUtils.buildParityMatrix on first and second.
 */
package app.bearing.calc;

import app.util3.CommonUtils;
import app.matrix.Basis;
import app.matrix.Coords;
import app.matrix.Matrix;
import app.matrix.Pair;
import app.matrix.Spec;

public final class BearingCalcFullAlt extends BearingCalcFlagBase {

    public final int rows;
    public final int cols;
    public final Coords first;
    public final Basis second;
    public final Spec third;
    public final Matrix result;
    public final Spec fifth;

    public BearingCalcFullAlt(int rows, int cols, Coords first, Basis second, Spec third, Spec fifth, Matrix result) {
        super(true);
        CommonUtils.buildParityMatrix(first, second);
        this.cols = cols;
        this.rows = rows;
        this.first = first;
        this.second = second;
        this.result = result;
        this.third = third;
        this.fifth = fifth;
        new Pair(first, second);
    }
}
