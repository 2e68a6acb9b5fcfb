/*
 * Drives two kinds of Compose block from one animated float: kind 0 applies it as an equal X and Y
 * scale on a graphics layer, and any other kind turns it into a horizontal pixel offset.
 */
package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Blocks driven by [valueState]: kind 0 scales a graphics layer, any other kind returns a
 * horizontal offset.
 */
class GraphicsLayerLambda(
    val valueState: Animatable<Float, AnimationVector1D>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 instance gets anything other than
                // a GraphicsLayerScope.
                val layer = target as GraphicsLayerScope
                layer.scaleX = valueState.value
                layer.scaleY = valueState.value
                return Unit
            }

            else -> {
                // roundToInt rounds to the nearest whole pixel, so 12.4f gives IntOffset(12, 0)
                // and 12.6f gives IntOffset(13, 0).
                return IntOffset(valueState.value.roundToInt(), 0)
            }
        }
    }
}
