// Readable name the decompiled Compose code gives to foundation-layout's PaddingKt (package
// foundation): Kotlin can't name the library's file facade, so callers import this class. Values are
// dp; masks mark the sides left at their default (0.dp). The calls hand on to
// androidx.compose.foundation.layout.b_2, which calls the value-class-mangled functions.
package foundation;

import androidx.compose.ui.Modifier;

public final class PaddingKt {
    private PaddingKt() {
    }

    /** modifier.padding(start, top, end, bottom) */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return androidx.compose.foundation.layout.b_2.o(modifier, start, top, end, bottom, mask);
    }

    /** modifier.padding(all) */
    public static Modifier paddingAll(Modifier modifier, float all) {
        return androidx.compose.foundation.layout.b_2.k(modifier, all);
    }

    /** modifier.padding(horizontal, vertical) */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return androidx.compose.foundation.layout.b_2.m(modifier, horizontal, vertical, mask);
    }
}
