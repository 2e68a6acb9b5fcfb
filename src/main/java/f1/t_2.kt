package f1

import androidx.compose.runtime.Composer
import mf.x_2

/**
 * Restart block of Q7.AppHelpers.AnimatedInfoRow (kind 2): on recomposition it runs the row again with
 * the same config and its own changed flags with the force bit set.
 */
class t_2(
    private val config: x_2?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        Q7.AppHelpers.AnimatedInfoRow(config, composer, T0.t_2.K(changed or 1))
    }
}
