/*
 * Builds power and logarithm tables for a binary field from a reduction value, a size and a base,
 * then multiplies elements through those tables. The shared static fields are each built once with
 * fixed parameters, and each instance also gets a zero polynomial tied to itself.
 */
package galois;

/**
 * A finite field GF(2^m) with precomputed exponent and logarithm tables.
 */
public final class GaloisField {
    public static final GaloisField GF4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField GF1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField GF64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField GF16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField GF256 = new GaloisField(0x11D, 256, 0);
    public static final GaloisField GF256Base1 = new GaloisField(0x12D, 256, 1);

    public final int primitive;
    public final int size;
    public final int generatorBase;

    public final int[] expTable;
    public final int[] logTable;

    public GaloisField(int primitive, int size, int base) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = base;

        expTable = new int[size];
        logTable = new int[size];

        int x = 1;

        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2

            if (x >= size) // reduce by the primitive polynomial
            {
                // Example in GF16 with 0x13: the powers run 1, 2, 4, 8, then 16 reduces to (16 ^
                // 0x13) & 15 = 3.
                x = (x ^ primitive) & (size - 1);
            }
        }

        // Stops before size - 1 because that power repeats the first one (in GF16, expTable[15] is
        // 1), which would overwrite logTable[1] with 15. logTable[0] is never written and stays 0.
        for (int i = 0; i < size - 1; i++)
        {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPolynomial(this, new int[] { 0 });
    }

    /**
     * Multiplies two numbers using the exponent and log tables.
     */
    public final int multiplyTable(int a, int b) {
        // Needed because zero has no logarithm, and its table slot holds 0, which would otherwise
        // be read as the log of 1.
        if (a == 0 || b == 0) {
            return 0;
        }

        // Logs run from 0 to size - 2, so the sum wraps mod size - 1. In GF16, 8 times 3 gives
        // logs 3 and 4, their sum is 7, and expTable[7] is 11.
        int logSum = (logTable[a] + logTable[b]) % (size - 1);

        return expTable[logSum];
    }

    /**
     * The zero polynomial over this field.
     */
    public final GaloisPolynomial zero;

    @Override
    public final String toString() {
        // For example, prints GF(0x13,16) for GF16.
        return "GF(0x" + Integer.toHexString(primitive) +',' + size + ')';
    }
}
