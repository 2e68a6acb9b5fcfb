// Readable name the decompiled paywall code gives to foundation's RoundedCornerShape(size.dp) (package
// app.shape); hands on to app.shapes.RoundedCorners.
package app.shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

import app.shapes.RoundedCorners;

public final class RoundedCornerShapes {
    private RoundedCornerShapes() {
    }

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape roundedCornerShape(float size) {
        return RoundedCorners.ofDp(size);
    }
}
