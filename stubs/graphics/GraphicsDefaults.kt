// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI graphics values and
// conversions (package graphics), with colors in their packed (compiled) form.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object GraphicsDefaults {
    /** RectangleShape */
    @JvmField val rectangleShape: Shape = RectangleShape

    /** Color(packed).toArgb(): the ARGB int of a packed color. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** Color(argb) packed: the packed color of a 0xAARRGGBB value. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
}
