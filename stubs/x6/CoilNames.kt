// Names the minifier left for coil's types (package x6), for the Kotlin files that still use them.
package x6

/** coil.size.Scale: FILL (0) covers the bounds, FIT (1) fits inside them. */
typealias f_2 = coil.size.Scale
