// Readable name the decompiled paywall code gives to foundation's Modifier.border(width, color, shape)
// (package app.compose.util), in compiled form (width in dp, packed color); hands on to Vc.w_2.m.
package app.compose.util;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BorderModifiers {
    private BorderModifiers() {
    }

    /** modifier.border(width.dp, color, shape) */
    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return Vc.w_2.m(modifier, width, color, shape);
    }
}
