// Readable name the decompiled Compose code gives to foundation's RoundedCornerShape factories
// (package app.shapes): ofDp(size) is RoundedCornerShape(size.dp) (through x0.f_2, which calls the
// value-class-mangled factory), ofPercent(percent) RoundedCornerShape(percent).
package app.shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class RoundedCorners {
    private RoundedCorners() {
    }

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape ofDp(float size) {
        return x0.f_2.b(size);
    }

    /** RoundedCornerShape(percent) */
    public static RoundedCornerShape ofPercent(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
