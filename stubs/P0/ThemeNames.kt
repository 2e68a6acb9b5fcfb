// Names the minifier left for Material 3's theme (package P0), for the Kotlin files that still use
// them. On androidx.compose.material3.Shapes, b is its small shape (the letters follow the class's
// shapes in declaration order, a reading), a(shape) the shapes with [shape] as extraLarge (the one
// shape a dialog's container takes; written as the extension its static call stands for). a3_2.a is
// Material 3's LocalShapes (internal in the library). B1_2.b is MaterialTheme(colorScheme, shapes,
// typography, content) in compiled form.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer

/** Shapes.small */
val Shapes.b: CornerBasedShape
    get() = small

/** shapes.copy(extraLarge = shape) */
fun Shapes.a(shape: CornerBasedShape): Shapes = copy(extraLarge = shape)

object a3_2 {
    /** Material 3's LocalShapes: the shapes of the surrounding theme. */
    @JvmField
    val a: ProvidableCompositionLocal<Shapes> = androidx.compose.material3.LocalShapes
}

object B1_2 {
    /**
     * MaterialTheme(colorScheme, shapes, typography) around [content] (a compiled composable lambda),
     * with the composer, $changed and $default: a value whose bit (0, 1, 2) is set, or a null one,
     * keeps the surrounding theme's.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        colorScheme: ColorScheme?,
        shapes: Shapes?,
        typography: Typography?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = content as (Composer, Int) -> Unit
        val theme: @Composable () -> Unit = {
            MaterialTheme(
                colorScheme = if (defaults and 1 != 0 || colorScheme == null) MaterialTheme.colorScheme else colorScheme,
                shapes = if (defaults and 2 != 0 || shapes == null) MaterialTheme.shapes else shapes,
                typography = if (defaults and 4 != 0 || typography == null) MaterialTheme.typography else typography,
            ) {
                body.invoke(currentComposer, 0)
            }
        }
        (theme as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
