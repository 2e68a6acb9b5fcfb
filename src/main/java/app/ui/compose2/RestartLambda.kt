package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.paywall.PaywallScreen

/**
 * A restart block (the scope's block, run on recomposition) chosen by [kind]: 7 runs the compose
 * paywall (PaywallScreen.PaywallContent) again with the same modifier, fragment and onSuccess, and
 * [changed] with its force bit set.
 */
class RestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier.Companion,
    private val fragment: Fragment,
    private val onSuccess: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            7 -> PaywallScreen.PaywallContent(modifier, fragment, onSuccess, composer, T0.t_2.K(changed or 1))
            else -> throw IllegalArgumentException("RestartLambda kind $kind")
        }
    }
}
