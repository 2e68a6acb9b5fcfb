// Readable name the decompiled paywall code gives to Compose's BlendModeColorFilter built from a packed
// color and a blend mode number (package app.graphics), as it tints an icon: ColorFilter.tint(color,
// blendMode), the BlendModeColorFilter it builds. The minified o1.k_2(color, blendMode) and
// graphics.TintFilter hand on to it. BlendMode's constructor is internal to the library, so this file
// suppresses the visibility check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

/** ColorFilter.tint(Color(color), BlendMode(blendMode)): a BlendModeColorFilter */
fun BlendColorFilter(color: Long, blendMode: Int): BlendModeColorFilter =
    BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode))
