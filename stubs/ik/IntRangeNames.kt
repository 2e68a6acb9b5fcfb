// Kotlin's IntRange under the name the minifier left (ik.j_2); j_2(first, last, step) is its
// constructor in the compiled IntProgression form (the step of an IntRange is always 1).
package ik

/** kotlin.ranges.IntRange */
typealias j_2 = IntRange

/** IntRange(first, last), built through IntProgression's (first, last, step) constructor form. */
@Suppress("UNUSED_PARAMETER")
fun j_2(first: Int, last: Int, step: Int): IntRange = IntRange(first, last)
