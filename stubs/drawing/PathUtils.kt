// Compose's Brush.verticalGradient in the compiled default-argument form the decompiled code calls it
// by (drawing.PathUtils.linearGradient(colors, startY, endY, defaultsMask)): the mask's bit 8 leaves
// the tile mode at its default (Clamp), as every caller passes it.
package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object PathUtils {
    /** A vertical gradient through [colors] from y = [startY] to y = [endY]. */
    @JvmStatic
    fun linearGradient(colors: List<Color>, startY: Float, endY: Float, defaultsMask: Int): Brush =
        Brush.verticalGradient(colors, startY, endY)
}
