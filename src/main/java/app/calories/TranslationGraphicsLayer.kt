/*
 * Sets a graphics layer's vertical offset from an animated value. Every branch behaves the same:
 * when visible, translationY becomes three times the current animation value, so 2.5 gives 7.5
 * pixels; when hidden, translationY is left untouched.
 */
package app.calories

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class TranslationGraphicsLayer(
    private val branch: Int,
    private val visible: Boolean,
    private val translationAnimation: State<Float>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        when (branch) {
            0, 1 -> {
                if (visible) {
                    graphicsLayerScope.translationY = translationAnimation.value * 3
                }
            }

            else -> {
                if (visible) {
                    graphicsLayerScope.translationY = translationAnimation.value * 3
                }
            }
        }
    }
}
