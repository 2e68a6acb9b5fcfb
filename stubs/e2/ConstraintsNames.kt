// Names the minifier left for Compose UI's Constraints (package e2), for the Kotlin files that read
// them: a_2 is androidx.compose.ui.unit.Constraints and its field a the packed value; the static
// getters taking a packed value got their letters in the order of the library's getters
// (hasBoundedHeight c, maxHeight g, maxWidth h, minHeight i, minWidth j), as the callers use them
// (a sheet's full height, a flow row's width limit and minimum size, a bounded-height check).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e2

import androidx.compose.ui.unit.Constraints

/** androidx.compose.ui.unit.Constraints */
typealias a_2 = Constraints

/** Constraints.value: the packed constraints. */
val Constraints.a: Long get() = value

/** Constraints(packed).hasBoundedHeight */
fun Constraints.Companion.c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

/** Constraints(packed).maxHeight */
fun Constraints.Companion.g(constraints: Long): Int = Constraints(constraints).maxHeight

/** Constraints(packed).maxWidth */
fun Constraints.Companion.h(constraints: Long): Int = Constraints(constraints).maxWidth

/** Constraints(packed).minHeight */
fun Constraints.Companion.i(constraints: Long): Int = Constraints(constraints).minHeight

/** Constraints(packed).minWidth */
fun Constraints.Companion.j(constraints: Long): Int = Constraints(constraints).minWidth
