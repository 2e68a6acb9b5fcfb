// Stand-in for Firestore's VectorValue (Vb.ProgressSync, the name the minified code left; Firebase
// Firestore is not served by Maven): a vector of doubles.
package Vb;

import java.util.Arrays;

public final class ProgressSync {
    private final double[] values;

    public ProgressSync(double[] values) {
        this.values = values == null ? new double[0] : values.clone();
    }

    public double[] toArray() {
        return values.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProgressSync && Arrays.equals(values, ((ProgressSync) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
