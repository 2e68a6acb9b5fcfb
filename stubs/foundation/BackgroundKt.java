// Readable name the decompiled Compose code gives to foundation's BackgroundKt (package foundation):
// Kotlin can't name the library's file facade, so callers import this class. Colors come packed;
// the calls hand on to androidx.compose.foundation.a_2, which calls the value-class-mangled function.
package foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundKt {
    private BackgroundKt() {
    }

    /** modifier.background(color, shape) */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return androidx.compose.foundation.a_2.b(modifier, color, shape);
    }

    /** modifier.background(color), on the default RectangleShape. */
    public static Modifier backgroundColor(Modifier modifier, long color) {
        return androidx.compose.foundation.a_2.b(modifier, color, RectangleShapeKt.getRectangleShape());
    }
}
