// More names the minifier left for Compose UI unit types (package e2): j_2 is
// androidx.compose.ui.unit.IntOffset (built from its packed value, e2.j_2(packed); its renamed field a is
// that packed value) and l is
// androidx.compose.ui.unit.IntSize, whose renamed field a is its packed value and whose static a(x, y)
// is the compiled equals of two packed sizes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** androidx.compose.ui.unit.IntOffset */
typealias j_2 = IntOffset

/** IntOffset.packedValue */
val IntOffset.a: Long get() = packedValue

/** androidx.compose.ui.unit.IntSize */
typealias l = IntSize

/** IntSize.packedValue */
val IntSize.a: Long get() = packedValue

/** IntSize.equals-impl0(a, b): two packed sizes are equal */
fun IntSize.Companion.a(first: Long, second: Long): Boolean = IntSize(first) == IntSize(second)
