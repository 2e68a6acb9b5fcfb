// Readable name the decompiled Compose code gives to foundation-layout's SizeKt (package foundation):
// Kotlin can't name the library's file facade, so callers import this class. The dp-taking members
// carry value-class mangling in the library and are called through androidx.compose.foundation.layout.c_2.
package foundation;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class SizeKt {
    private SizeKt() {
    }

    /** The fillMaxSize() element (fraction 1). */
    public static final Modifier FillWholeMaxSize = androidx.compose.foundation.layout.c_2.c;

    /** modifier.height(height.dp) */
    public static Modifier height(Modifier modifier, float height) {
        return androidx.compose.foundation.layout.c_2.h(modifier, height);
    }

    /** modifier.width(width.dp) */
    public static Modifier width(Modifier modifier, float width) {
        return androidx.compose.foundation.layout.c_2.t(modifier, width);
    }

    /** modifier.size(size.dp) */
    public static Modifier size(Modifier modifier, float size) {
        return androidx.compose.foundation.layout.c_2.p(modifier, size);
    }

    /** modifier.fillMaxWidth(fraction) */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** modifier.fillMaxWidth() */
    public static Modifier fillMaxWidthFull(Modifier modifier) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1f);
    }

    /** modifier.fillMaxHeight() */
    public static Modifier fillMaxHeight(Modifier modifier) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1f);
    }

    /**
     * modifier.wrapContentHeight(align, unbounded); mask bit 1 leaves align at CenterVertically, bit 2
     * leaves unbounded false (the compiled call passes only the mask: both defaults).
     */
    public static Modifier wrapContentHeight(Modifier modifier, int mask) {
        return androidx.compose.foundation.layout.SizeKt.wrapContentHeight(modifier,
                Alignment.Companion.getCenterVertically(), false);
    }
}
