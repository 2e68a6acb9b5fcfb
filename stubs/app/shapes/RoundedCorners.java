// Readable name the decompiled Compose code gives to foundation's RoundedCornerShape factory
// (package app.shapes): ofDp(size) is RoundedCornerShape(size.dp) (through x0.f_2, which calls the
// value-class-mangled factory).
package app.shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class RoundedCorners {
    private RoundedCorners() {
    }

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape ofDp(float size) {
        return x0.f_2.b(size);
    }
}
