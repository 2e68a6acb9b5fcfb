package app.layers

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphics layer block of an item that fades with an animation ([kind] 17, the meal-suggestion
 * calendar's animated label): the layer's alpha follows [source]'s animated fraction.
 */
class LayerTransformLambda(private val source: f0.x0_2, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = source.m.value.toFloat().coerceIn(0f, 1f)
    }
}
