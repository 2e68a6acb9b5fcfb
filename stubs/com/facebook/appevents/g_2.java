// Stand-in for the statics the minifier merged into com.facebook.appevents.g (g_2), for the clamps the
// code calls through it: B is Kotlin's Float.coerceIn, C Int.coerceIn and x Int.coerceAtLeast, each with
// the receiver first, as in kotlin.ranges.RangesKt.
package com.facebook.appevents;

import kotlin.ranges.RangesKt;

public final class g_2 {
    private g_2() {
    }

    /** value.coerceIn(minimum, maximum) */
    public static float B(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** value.coerceIn(minimum, maximum) with a whole-pixel maximum (a layout width or height) */
    public static float B(float value, float minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, (float) maximum);
    }

    /** value.coerceIn(minimum, maximum) */
    public static int C(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** value.coerceAtLeast(minimum) */
    public static int x(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
