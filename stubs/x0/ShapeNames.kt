// Name the minifier left for Compose foundation's RoundedCornerShape (package x0, beside
// RoundedCornerShapeKt as x0.f_2, whose shapes the callers pass), for the Kotlin files that still use it.
package x0

/** androidx.compose.foundation.shape.RoundedCornerShape */
typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
