// The draw scope a layout node draws with (package app.core), as ClickActionRunner kind 1 reads it:
// its canvas draw scope (for the size), its layout direction, and its density; and the node helpers
// kind 2 calls.
package app.core

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface Offer : Density {
    val canvasDrawScope: DrawScope
    val layoutDirection: LayoutDirection
}

/** Compose's node helpers in the compiled form ClickActionRunner kind 2 calls them. */
object ModifierNodes {
    /** The value of [local] where [node] sits (CompositionLocalConsumerModifierNode.currentValueOf). */
    @JvmStatic
    fun <T> currentValueOf(node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.CompositionLocal<T>): T =
        node.currentValueOf(local)
}
