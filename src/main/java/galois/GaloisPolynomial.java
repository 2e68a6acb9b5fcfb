package galois;

/**
 * A polynomial over a GaloisField: its coefficients, highest degree first. Leading zero
 * coefficients are dropped, so the zero polynomial keeps a single 0; GaloisField builds its zero
 * polynomial with it.
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }
}
