/*
 * Stand-in for BouncyCastle's PolynomialGF2mSmallM (legacy McEliece linear algebra, not in the
 * bcprov served): a polynomial over a FiniteField, its coefficients lowest degree first, as
 * app/util3/CommonUtils.buildParityMatrix reads it.
 */
package mceliece;

public final class FieldPolynomial {

    private final FiniteField field;
    private final int[] coefficients;

    public FieldPolynomial(FiniteField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }

    public FiniteField getField() {
        return field;
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    /** The highest index with a non-zero coefficient; -1 for the zero polynomial. */
    public int getDegree() {
        int d = coefficients.length - 1;
        while (d >= 0 && coefficients[d] == 0) {
            d--;
        }
        return d;
    }

    /** The coefficient of x^index; 0 outside the array. */
    public int coefficient(int index) {
        return index < 0 || index >= coefficients.length ? 0 : coefficients[index];
    }
}
