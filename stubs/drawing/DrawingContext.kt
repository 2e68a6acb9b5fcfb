// Stand-in for Compose's DrawContext (androidx.compose.ui.graphics.drawscope.DrawContext) under the
// name the minifier left (drawing.DrawingContext): the canvas of the draw pass and a size setter
// that takes the packed Size value (width bits high, height bits low) as the compiled code passes it.
package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

class DrawingContext(val context: DrawContext) {

    val canvas: Canvas
        get() = context.canvas

    /** Sets the drawing area's size from its packed form. */
    fun setSize(size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
