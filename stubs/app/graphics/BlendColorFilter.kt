// Readable name the decompiled paywall code gives to Compose's BlendModeColorFilter built from a packed
// color and a blend mode number (package app.graphics), as it tints an icon: ColorFilter.tint(color,
// blendMode). BlendMode's constructor is internal to the library, so this file suppresses the
// visibility check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** ColorFilter.tint(Color(color), BlendMode(blendMode)) */
fun BlendColorFilter(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode))
