/*
 * Stand-in for BouncyCastle's GF2Matrix (legacy McEliece linear algebra, not in the bcprov served):
 * a matrix over GF(2) of columns columns, each row packed in ints (bit j of word j/32 is column j),
 * as app/util3/CommonUtils.buildParityMatrix builds it.
 */
package mceliece;

public final class BinaryMatrix {

    public final int columns;
    public final int[][] rows;

    public BinaryMatrix(int columns, int[][] rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public boolean get(int row, int column) {
        return (rows[row][column >>> 5] >>> (column & 0x1f) & 1) != 0;
    }
}
