/*
 * Composes UiHelpers.AddNewServingDialog again with the request and flags it was built with, each
 * time the restart invokes it.
 */
package restart

import androidx.compose.runtime.Composer
import app.navigation.UiHelpers

/** Restarts UiHelpers.AddNewServingDialog (kind 6) with the same request. */
class SettingsRestart(
    private val request: h.d_2?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags are passed with their lowest bit set.
        UiHelpers.AddNewServingDialog(request, composer, T0.t_2.K(changed or 1))
    }
}
