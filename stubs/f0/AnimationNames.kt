// Names the minifier left for Compose animation-core types (package f0), for the Kotlin files that
// use them.
package f0

/** androidx.compose.animation.core.RepeatMode */
typealias W_2 = androidx.compose.animation.core.RepeatMode
