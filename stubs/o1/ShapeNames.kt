// Compose UI's Shape.createOutline under the name the minifier left (a), in compiled form (the size as
// a packed value).
package o1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Shape.createOutline(Size(size), layoutDirection, density) */
fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(size), layoutDirection, density)
