// Names the minifier left for Compose animation-core types (package f0), for the Kotlin files that
// use them.
package f0

/** androidx.compose.animation.core.RepeatMode */
typealias W_2 = androidx.compose.animation.core.RepeatMode

/** androidx.compose.animation.core.TweenSpec, as tween(...) (f0.e_2.s) gives it for Float values */
typealias G0_2 = androidx.compose.animation.core.TweenSpec<Float>
