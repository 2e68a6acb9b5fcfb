// The name the minifier left for Compose UI's GraphicsLayerModifierKt (androidx.compose.ui.graphics.a_2),
// for the Kotlin files that still call it in compiled form: a(modifier, block) is
// Modifier.graphicsLayer(block), the block a function of the layer scope (GraphicsLayerScope) as the callers build it.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** modifier.graphicsLayer(block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
