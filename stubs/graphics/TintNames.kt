// Readable names the decompiled Compose code gives to colours and a tint filter (package graphics):
// ColorValue.white is Color.White packed and ColorValue(packed) the Color of a packed value;
// TintFilter(color, blendMode) is a BlendModeColorFilter (app.graphics.BlendColorFilter; the app passes
// 5, SrcIn).
package graphics

import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.White, packed. */
    @JvmField
    val white: Long = Color.White.value.toLong()

    /** The Color of a packed value. */
    operator fun invoke(packed: Long): Color = Color(packed.toULong())
}

/** BlendModeColorFilter(Color(color), BlendMode(blendMode)) */
fun TintFilter(color: Long, blendMode: Int): BlendModeColorFilter = app.graphics.BlendColorFilter(color, blendMode)
