// Names the minifier left for Compose UI unit types (package e2), for the Kotlin files that still use
// them: f_2 is androidx.compose.ui.unit.Dp (boxed from its Float value, e2.f_2(value)); its renamed
// field d is value.
package e2

import androidx.compose.ui.unit.Dp

/** androidx.compose.ui.unit.Dp */
typealias f_2 = Dp

/** Dp.value */
inline val Dp.d: Float get() = value
