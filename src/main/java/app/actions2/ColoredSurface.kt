package app.actions2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import corners.CornerShape

/**
 * A surface of one colour as the compiled animation lambdas call it (modifier, shape, colour, content
 * colour, tonal and shadow elevation, content, then composer, changed and default flags): Material 3's
 * Surface (P0.O3_2.a).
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
    ) = P0.O3_2.a(modifier ?: Modifier, shape?.shape ?: RectangleShape, color, contentColor, tonalElevation,
        shadowElevation, content as Function2<*, *, *>, composer, changed, defaults)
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
