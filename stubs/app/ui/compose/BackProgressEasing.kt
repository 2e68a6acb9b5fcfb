// Material 3's predictive-back easing (its PredictiveBack object, internal to the library) under the name the
// decompiled back-progress steps call it by: the back gesture's progress eased with the cubic bezier
// (0.1, 0.1, 0, 1) Material 3 applies to it. Own code over Compose's public CubicBezierEasing.
package app.ui.compose

import androidx.compose.animation.core.CubicBezierEasing

object BackProgressEasing {
    private val easing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)

    /** [progress] (0..1) eased. */
    fun transform(progress: Float): Float = easing.transform(progress)
}
