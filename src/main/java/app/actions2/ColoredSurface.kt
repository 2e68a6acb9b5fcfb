package app.actions2

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import corners.CornerShape

/**
 * A surface of one colour as the compiled animation lambdas call it (modifier, shape, colour, content
 * colour, tonal and shadow elevation, content, then composer, changed and default flags): a material
 * Surface; a content colour of 0 takes the one that goes with the colour.
 */
object ColoredSurface {
    @JvmStatic
    fun Surface(
        modifier: Modifier?,
        shape: CornerShape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        ColoredSurfaceContent(modifier ?: Modifier, shape, Color(color.toULong()), contentColor,
            tonalElevation, shadowElevation, content)
    }

    @Composable
    private fun ColoredSurfaceContent(
        modifier: Modifier,
        shape: CornerShape?,
        color: Color,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
    ) {
        Surface(
            modifier = modifier,
            shape = shape?.shape ?: RectangleShape,
            color = color,
            contentColor = if (contentColor == 0L) contentColorFor(color) else Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
        }
    }
}

/**
 * The content a compiled lambda hands a surface (BorderedBoxLambda's [content], kind 15): runs the
 * content with the surface's composer and flags.
 */
class ContentWrapper(private val content: Any, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}
