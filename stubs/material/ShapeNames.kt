// Readable names the decompiled Compose code gives to Material 3's Shapes (package material).
package material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

object ShapeThemes {
    /**
     * The theme's shapes with another shape for its smallest components (Shapes.copy(extraSmall =
     * shape); that copy is internal in this material3, so the public constructor builds it).
     */
    @JvmStatic
    fun withShape(shapes: Shapes, shape: CornerBasedShape): Shapes =
        Shapes(shape, shapes.small, shapes.medium, shapes.large, shapes.extraLarge)
}
