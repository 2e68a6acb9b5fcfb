// Compose UI's ReusableGraphicsLayerScope in the shape the minifier left it (app.graphics.LayerScope):
// the shape, size, layout direction and density a layer block sets, and the outline made from them.
package app.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class LayerScope {
    var shape: Shape = RectangleShape
    var size: Size = Size.Zero
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var density: Density = Density(1f)
    var outline: Outline? = null
}
