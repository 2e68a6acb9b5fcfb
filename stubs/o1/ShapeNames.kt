// Compose UI's Shape under the name the minifier left (o1.N_2), with a its createOutline in compiled
// form (the size as a packed value).
package o1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** androidx.compose.ui.graphics.Shape */
typealias N_2 = Shape

/** Shape.createOutline(Size(size), layoutDirection, density) */
fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(size), layoutDirection, density)
