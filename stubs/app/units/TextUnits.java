// Readable name the decompiled Compose code gives to Compose UI's TextUnit factory (package
// app.units): sizes come packed.
package app.units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {
    }

    /** value.sp, packed. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp for a fractional size (an autosize step), packed. */
    public static long spOf(double value) {
        return TextUnitKt.getSp(value);
    }
}
