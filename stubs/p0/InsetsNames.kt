// Names the minifier left for foundation-layout's window insets (package p0): b_2 is
// androidx.compose.foundation.layout.WindowInsets.
package p0

/** androidx.compose.foundation.layout.WindowInsets */
typealias b_2 = androidx.compose.foundation.layout.WindowInsets
