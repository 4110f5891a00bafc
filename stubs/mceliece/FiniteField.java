/*
 * Stand-in for BouncyCastle's GF2mField (legacy McEliece linear algebra, not in the bcprov served):
 * the field GF(2^degree) given by an irreducible polynomial, with the products and inverses
 * app/util3/CommonUtils.buildParityMatrix takes.
 */
package mceliece;

public final class FiniteField {

    private final int degree;
    private final int polynomial;

    /** polynomial: the field polynomial as bits, of degree degree. */
    public FiniteField(int degree, int polynomial) {
        // No check here, unlike BouncyCastle's GF2mField, which throws IllegalArgumentException
        // when the polynomial is not irreducible or not of this degree.
        this.degree = degree;
        this.polynomial = polynomial;
    }

    public int getDegree() {
        return degree;
    }

    public int getPolynomial() {
        return polynomial;
    }

    /** a * b in GF(2^degree). */
    public int multiply(int a, int b) {
        int product = 0;
        int high = 1 << degree;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if ((a & high) != 0) {
                a ^= polynomial;
            }
        }
        return product;
    }

    /** The inverse of a (a^(2^degree - 2)); 0 for 0. */
    public int inverse(int a) {
        int result = 1;
        int power = a;
        for (int e = (1 << degree) - 2; e != 0; e >>>= 1) {
            if ((e & 1) != 0) {
                result = multiply(result, power);
            }
            power = multiply(power, power);
        }
        return a == 0 ? 0 : result;
    }
}
