package vg

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

/**
 * The inside of the plan's animated border (Q7.AppHelpers.AnimatedBorderSurface): a surface inset
 * by [width] dp whose edge shows [brush] turned by [rotation] degrees, with [content] on top. With
 * [enabled] the inset surface takes the theme's surface colour, else it is transparent.
 */
class c_2(
    private val width: Float,
    private val rotation: State<*>,
    private val brush: Brush,
    private val enabled: Boolean,
    private val shape: Shape,
    private val content: Any,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        RotatingBorder(width, (rotation.value as Number).toFloat(), 1f, brush, enabled, shape, content)
    }

    override fun invoke(composer: Composer, changed: Int) {
        composableLambdaInstance(BODY_KEY, true, body).invoke(composer, changed)
    }

    private companion object {
        const val BODY_KEY = -997265439
    }
}

/**
 * A surface inset by [width] dp that draws [brush] turned by [degrees] behind its content (only
 * the inset edge stays visible), at [borderAlpha]; [content] is a composable lambda in compiled
 * form (composer, changed).
 */
@Composable
internal fun RotatingBorder(
    width: Float,
    degrees: Float,
    borderAlpha: Float,
    brush: Brush,
    filled: Boolean,
    shape: Shape,
    content: Any,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(width.dp)
            .drawWithContent {
                rotate(degrees) {
                    drawCircle(brush = brush, radius = size.width, alpha = borderAlpha, blendMode = BlendMode.SrcIn)
                }
                drawContent()
            },
        color = if (filled) MaterialTheme.colorScheme.surface else Color.Transparent,
        shape = shape,
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
