// Names the minifier left for foundation-layout's window insets arithmetic: n0_2 and s0_2 are
// WindowInsets (the insets a node pads by and the ones already consumed), B_2 the insets that remain
// once the consumed ones are excluded.
package p0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude

/** androidx.compose.foundation.layout.WindowInsets */
typealias n0_2 = WindowInsets

/** androidx.compose.foundation.layout.WindowInsets */
typealias s0_2 = WindowInsets

/** included.exclude(excluded) */
fun B_2(included: WindowInsets, excluded: WindowInsets): WindowInsets = included.exclude(excluded)
