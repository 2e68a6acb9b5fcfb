// The measure policy of Compose's text-selection SimpleLayout under the name the minifier left
// (M0.b0_2.a; the library's is a private lambda): every child measured with the parent's
// constraints, the layout as wide and tall as its largest child, children placed at the top left.
package M0

import androidx.compose.ui.layout.MeasurePolicy

object b0_2 {
    @JvmField
    val a: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.fold(0) { maxWidth, placeable -> maxOf(maxWidth, placeable.width) }
        val height = placeables.fold(0) { maxHeight, placeable -> maxOf(maxHeight, placeable.height) }
        layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
