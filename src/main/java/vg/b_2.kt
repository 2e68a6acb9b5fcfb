/*
 * Keeps every argument of one AnimatedBorderSurface call, including its defaults mask, so each
 * invocation repeats that call under the given composer.
 */
package vg

import Q7.AppHelpers
import androidx.compose.runtime.Composer

/** The restart block of Q7.AppHelpers.AnimatedBorderSurface: runs it again with the same arguments. */
class b_2(
    private val modifier: h1.r_2,
    private val shape: androidx.compose.foundation.shape.RoundedCornerShape,
    private val width: Float,
    private val brush: o1.Q_2,
    private val durationMillis: Int,
    private val enabled: Boolean,
    private val content: b1.c_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only the change flags are altered, with their lowest bit set; defaults goes last,
        // unchanged.
        AppHelpers.AnimatedBorderSurface(
            modifier, shape, width, brush, durationMillis, enabled, content, composer,
            T0.t_2.K(changed or 1), defaults
        )
    }
}
