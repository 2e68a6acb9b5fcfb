// Readable name the decompiled Compose code gives to foundation's shape factories (package shapes).
package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    /** CircleShape */
    public static final RoundedCornerShape CIRCLE = RoundedCornerShapeKt.getCircleShape();

    /** RoundedCornerShape(percent) */
    public static RoundedCornerShape rounded(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
