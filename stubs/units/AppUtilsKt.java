// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Compose UI's TextUnitKt
// (package units): Int.sp and Double.sp, as packed text units.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class AppUtilsKt {
    private AppUtilsKt() {
    }

    /** value.sp */
    public static long intToSp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp */
    public static long doubleToSp(double value) {
        return TextUnitKt.getSp(value);
    }
}
