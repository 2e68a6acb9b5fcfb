// Readable name the decompiled Compose code gives to Compose unit and spacer helpers (package units,
// beside the app's own unit converters): TextUnit values in their packed (compiled) form, and the
// status-bar spacer a screen puts at its top.
package units;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class UnitFactory {
    private UnitFactory() {
    }

    /** The packed type of a TextUnit in sp (TextUnitType.Sp). */
    public static final long SP_TYPE = 0x100000000L;

    /** The packed type of a TextUnit in em (TextUnitType.Em). */
    public static final long EM_TYPE = 0x200000000L;

    /** TextUnit's packing: the unit type in the high bits, the float's bits in the low 32. */
    public static long packTextUnit(long type, float value) {
        return type | (((long) Float.floatToRawIntBits(value)) & 0xffffffffL);
    }

    /** value.sp */
    public static long sp(int value) {
        return packTextUnit(SP_TYPE, (float) value);
    }

    /** value.sp for a fractional value. */
    public static long spFraction(double value) {
        return packTextUnit(SP_TYPE, (float) value);
    }

    /** Spacer(modifier.windowInsetsTopHeight(WindowInsets.statusBars)); bit 1 of defaults leaves out the modifier. */
    public static void topInsetSpacer(Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier base = ((defaults & 1) != 0 || modifier == null) ? Modifier.Companion : modifier;
        WindowInsets statusBars = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6);
        SpacerKt.Spacer(WindowInsetsSizeKt.windowInsetsTopHeight(base, statusBars), composer, 0);
    }
}
