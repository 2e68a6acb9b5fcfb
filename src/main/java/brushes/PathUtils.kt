package brushes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brushes of the phase summary's backgrounds. */
object PathUtils {
    /** A glow of [colors] around [center], from the first colour at the centre to the last at [radius]. */
    fun createRadialGradient(colors: List<Color>, center: Offset, radius: Float): Brush =
        Brush.radialGradient(colors = colors, center = center, radius = radius)
}
