// Readable name the decompiled code gives animation-core's easing curves (package picker): each
// value is the library's own.
package picker

import androidx.compose.animation.core.Easing

object Easings {
    /** androidx.compose.animation.core.FastOutSlowInEasing */
    @JvmField val FastOutSlowInEasing: Easing = androidx.compose.animation.core.FastOutSlowInEasing
}
