package vg

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

/**
 * The content Q7.AppHelpers.AnimatedBorderContainer shows while its border is visible: a surface
 * with [shape] on [modifier] holding the turning border (still at 0 degrees once [colorsRunning]
 * is false) at the fading [borderAlpha], with [content] inside.
 */
class e_2(
    private val modifier: Modifier,
    private val shape: Shape,
    private val colorsRunning: MutableState<Any?>,
    private val rotation: State<*>,
    private val borderAlpha: State<*>,
    private val brush: Brush,
    private val enabled: Boolean,
    private val borderWidth: Float,
    private val content: Any,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        val degrees = if (colorsRunning.value as Boolean) (rotation.value as Number).toFloat() else 0f
        Surface(modifier = modifier, shape = shape) {
            RotatingBorder(borderWidth, degrees, (borderAlpha.value as Number).toFloat(), brush, enabled, shape, content)
        }
    }

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composableLambdaInstance(BODY_KEY, true, body).invoke(composer, changed)
    }

    private companion object {
        const val BODY_KEY = 305400200
    }
}
