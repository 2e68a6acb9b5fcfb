package app.animation

import android.view.animation.Interpolator
import kotlin.math.exp

/**
 * An ease-out that starts fast and settles smoothly: progress follows 1 - e^(-t / [damping]),
 * scaled so it ends exactly at 1. A smaller damping settles sooner (0.1: nearly there by half
 * the time).
 */
class SmoothInterpolator(private val damping: Double) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val end = 1.0 - exp(-1.0 / damping)
        return ((1.0 - exp(-input / damping)) / end).toFloat()
    }
}
