// Readable name the decompiled Compose code gives to Material 3's ShapesKt (package material): the
// composition local of the theme's shapes (LocalShapes).
package material;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ShapeLocals {
    private ShapeLocals() {
    }

    /** LocalShapes */
    public static final ProvidableCompositionLocal<Shapes> LOCAL_SHAPES = ShapesKt.getLocalShapes();
}
