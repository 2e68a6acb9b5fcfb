// Stand-in for Compose UI's TextUnitKt as the minifier left it (b4.b_2): T(value) is value.sp,
// returned as the packed TextUnit value. The minifier merged geometry's OffsetKt into the same class:
// l(x, y) is Offset(x, y), packed.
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

    /** Offset(x, y), packed. */
    public static long l(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
