// Names the minifier left for Compose UI geometry types (package n1), for the Kotlin files that still use
// them: b_2 is androidx.compose.ui.geometry.Offset (boxed from its packed value, n1.b_2(packed)); its
// renamed field a_4 is packedValue, and the statics f and g read x and y out of a packed value.
package n1

import androidx.compose.ui.geometry.Offset

/** androidx.compose.ui.geometry.Offset */
typealias b_2 = Offset

/** Offset.packedValue */
inline val Offset.a_4: Long get() = packedValue

/** Offset(packed).x */
fun Offset.Companion.f(packed: Long): Float = Offset(packed).x

/** Offset(packed).y */
fun Offset.Companion.g(packed: Long): Float = Offset(packed).y

/** androidx.compose.ui.geometry.Size (its renamed field a_4 is packedValue; n1.e_2(packed) boxes one) */
typealias e_2 = androidx.compose.ui.geometry.Size

/** Size.packedValue */
inline val androidx.compose.ui.geometry.Size.a_4: Long get() = packedValue
