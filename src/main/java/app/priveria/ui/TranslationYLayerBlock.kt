/*
 * Copies the shared translation State's current value into the layer's translationY each time the
 * graphics layer block runs.
 */
package app.priveria.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class TranslationYLayerBlock(
    private val translationYCalculated: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = translationYCalculated.value
    }
}
