// Stand-in for AndroidX core's Preconditions under the readable name the decompiled helpers call it
// by (checks.Checks): verify(value) is Preconditions.checkArgumentNonnegative; fail(message) is the
// IllegalArgumentException Compose's own argument checks throw.
package checks;

import androidx.core.util.Preconditions;

public final class Checks {
    private Checks() {
    }

    /** The value, when it is not negative; IllegalArgumentException otherwise. */
    public static int verify(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    /** Compose's argument check failing: IllegalArgumentException with message (e.g. a weight of 0 or less). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
