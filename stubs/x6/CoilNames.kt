// Names the minifier left for coil's types (package x6), for the Kotlin files that still use them.
package x6

/** coil.size.Scale: FILL (0) covers the bounds, FIT (1) fits inside them. */
typealias f_2 = coil.size.Scale

/** coil.size.Size: a width and a height, each a [a_2] (pixels) or b_2.a (undefined). */
typealias g_2 = coil.size.Size

/** coil.size.Dimension.Pixels: a side of so many pixels. */
typealias a_2 = coil.size.Dimension.Pixels

/** coil.size.Dimension.Undefined (a side without a bound) as the minifier left it: its instance is b_2.a. */
object b_2 {
    @JvmField
    val a: coil.size.Dimension = coil.size.Dimension.Undefined
}

/** Size.ORIGINAL (both sides undefined) under the minifier's name g_2.c. */
val coil.size.Size.Companion.c: coil.size.Size
    get() = coil.size.Size.ORIGINAL
