// Names the minifier left for Compose UI's IntRect (package e2), as the merged dropdown-menu position
// callback reads it (CallbackDispatcher kind 9, Material 3's transform origin of a menu): k_2 is
// androidx.compose.ui.unit.IntRect, its fields a, b, c, d are left, top, right, bottom, and d() and
// b() are width and height (a reading of how that callback divides by them).
package e2

import androidx.compose.ui.unit.IntRect

/** androidx.compose.ui.unit.IntRect */
typealias k_2 = IntRect

/** IntRect.left */
inline val IntRect.a: Int get() = left

/** IntRect.top */
inline val IntRect.b: Int get() = top

/** IntRect.right */
inline val IntRect.c: Int get() = right

/** IntRect.bottom */
inline val IntRect.d: Int get() = bottom

/** IntRect.width */
inline fun IntRect.d(): Int = width

/** IntRect.height */
inline fun IntRect.b(): Int = height
