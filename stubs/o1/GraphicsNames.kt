// Names the minifier left for Compose UI graphics types (package o1), for the Kotlin files that still
// use them. q_2 is androidx.compose.ui.graphics.Color: the minified code boxes it from its packed Long
// value (q_2(value)) and reads Color.Companion constants as packed Longs (q_2.j, q_2.b, ...). k_2 is
// BlendModeColorFilter (k_2(color, blendMode) hands on to app.graphics.BlendColorFilter) and P_2
// SolidColor, each also built from packed values as the minified code does.
@file:Suppress("NOTHING_TO_INLINE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o1

import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** androidx.compose.ui.graphics.Color */
typealias q_2 = Color

/** Color(value): boxes a packed Color value. */
inline fun q_2(value: Long): Color = Color(value.toULong())

/**
 * Color.Companion constants as packed values. The kept constants got their letters in the library's
 * order (value, Black, DarkGray, Gray, LightGray, White, ..., Transparent, Unspecified).
 */
inline val Color.Companion.b: Long get() = Black.value.toLong()

/** Color.LightGray */
inline val Color.Companion.e: Long get() = LightGray.value.toLong()

/** Color.White */
inline val Color.Companion.f: Long get() = White.value.toLong()

/** Color.Transparent */
inline val Color.Companion.j: Long get() = Transparent.value.toLong()

/** Color.Unspecified */
inline val Color.Companion.k: Long get() = Unspecified.value.toLong()

/** Color(value).copy(alpha = alpha), as a packed value. */
inline fun Color.Companion.c(value: Long, alpha: Float): Long =
    Color(value.toULong()).copy(alpha = alpha).value.toLong()

/** androidx.compose.ui.graphics.BlendModeColorFilter */
typealias k_2 = BlendModeColorFilter

/** BlendModeColorFilter(Color(color), BlendMode(blendMode)); the app passes 5, SrcIn (a tint). */
fun k_2(color: Long, blendMode: Int): BlendModeColorFilter = app.graphics.BlendColorFilter(color, blendMode)

/** androidx.compose.ui.graphics.SolidColor */
typealias P_2 = SolidColor

/** SolidColor(Color(value)) */
inline fun P_2(value: Long): SolidColor = SolidColor(Color(value.toULong()))

/** SolidColor.value as a packed Color value. */
inline val SolidColor.a: Long get() = value.value.toLong()
