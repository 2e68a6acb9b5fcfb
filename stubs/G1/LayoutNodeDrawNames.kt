// Names the minifier left for Compose UI's node draw scope (G1.M_2, LayoutNodeDrawScope as a draw
// modifier node receives it): b() draws the content, d is its canvas draw scope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package G1

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope

/** androidx.compose.ui.node.LayoutNodeDrawScope */
typealias M_2 = LayoutNodeDrawScope

/** drawContent() */
fun LayoutNodeDrawScope.b() = drawContent()

/** canvasDrawScope */
val LayoutNodeDrawScope.d: CanvasDrawScope get() = canvasDrawScope
