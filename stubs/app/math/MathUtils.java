// Readable name the decompiled Compose code gives to Kotlin's roundToInt (package app.math): the
// nutrition figures are shown rounded to whole numbers (half rounds up; NaN throws, as roundToInt).
package app.math;

import kotlin.math.MathKt;

public final class MathUtils {
    private MathUtils() {
    }

    /** value.roundToInt() */
    public static int roundFloat(float value) {
        return MathKt.roundToInt(value);
    }

    /** value.roundToInt() */
    public static int roundDouble(double value) {
        return MathKt.roundToInt(value);
    }
}
