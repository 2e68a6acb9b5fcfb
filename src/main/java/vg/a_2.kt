/*
 * Keeps every argument of one AnimatedBorderContainer call, so each invocation repeats that call
 * under the composer it is given.
 */
package vg

import Q7.AppHelpers
import androidx.compose.runtime.Composer

/** The restart block of Q7.AppHelpers.AnimatedBorderContainer: runs it again with the same arguments. */
class a_2(
    private val modifier: h1.r_2,
    private val shape: androidx.compose.foundation.shape.RoundedCornerShape,
    private val borderWidth: Float,
    private val brush: o1.Q_2,
    private val durationMillis: Int,
    private val enabled: Boolean,
    private val isAnimating: Boolean,
    private val fadeDurationMillis: Long,
    private val content: b1.c_2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored change flags go on with their lowest bit set, and the int this block receives
        // is not passed on.
        AppHelpers.AnimatedBorderContainer(
            modifier, shape, borderWidth, brush, durationMillis, enabled, isAnimating, fadeDurationMillis,
            content, composer, T0.t_2.K(changed or 1)
        )
    }
}
