// Stand-in for Compose UI's TextUnitKt as the minifier left it (b4.b_2): T(value) is value.sp
// (S the same for a double),
// returned as the packed TextUnit value; a0 is Compose UI util's lerp(start, stop, fraction). The
// minifier merged geometry's OffsetKt into the same class: l(x, y) is Offset(x, y), packed.
package b4;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class b_2 {
    private b_2() {
    }

    /** value.sp */
    public static long T(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp for a double */
    public static long S(double value) {
        return TextUnitKt.getSp(value);
    }

    /** lerp(start, stop, fraction) from Compose UI util: start + (stop - start) * fraction */
    public static float a0(float start, float stop, float fraction) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }

    /** Offset(x, y), packed. */
    public static long l(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
