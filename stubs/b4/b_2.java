// Stand-in for Compose UI's TextUnitKt as the minifier left it (b4.b_2): T(value) is value.sp,
// returned as the packed TextUnit value.
package b4;

import androidx.compose.ui.unit.TextUnitKt;

public final class b_2 {
    private b_2() {
    }

    /** value.sp */
    public static long T(int value) {
        return TextUnitKt.getSp(value);
    }
}
