/*
 * Named calculation holder that stores its sizes and inputs. It also stores a matrix computed when
 * it is built, by CommonUtils.buildParityMatrix from first and second, while third is stored and
 * not used here.
 */
package app.bearing.calc;

import app.util3.CommonUtils;
import app.matrix.Basis;
import app.matrix.Coords;
import app.matrix.Matrix;
import app.matrix.Pair;
import app.matrix.Spec;

public final class BearingCalcFull extends BearingCalcBase {

    public final int rows;
    public final int cols;
    public final Coords first;
    public final Basis second;
    public final Spec third;
    public final Matrix result;

    public BearingCalcFull(int rows, int cols, Coords first, Basis second, Spec third, String name) {
        super(name, true);
        // Computed before any field is assigned, so result depends only on the first and second
        // arguments.
        Matrix result = CommonUtils.buildParityMatrix(first, second);
        this.rows = rows;
        this.cols = cols;
        this.first = first;
        this.second = second;
        this.third = third;
        this.result = result;
        new Pair(first, second);
    }
}
