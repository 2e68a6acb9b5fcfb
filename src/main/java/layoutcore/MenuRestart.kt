/*
 * Keeps the arguments of UiHelpers.MenuScreen, so that a (Composer, Int) call runs that screen
 * again with the same view model, logger and actions.
 */
package layoutcore

import androidx.compose.runtime.Composer
import app.navigation.UiHelpers
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import menuactions.MenuActions

/** Restarts UiHelpers.MenuScreen (kind 14) with the same arguments and the caller's changed flags. */
class MenuRestart(
    private val changed: Int,
    private val kind: Int,
    private val viewModel: HomeViewModel,
    private val analytics: DraletoEventLogger,
    private val actions: MenuActions?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not read. Instead, the stored changed flags, with the lowest bit
        // set, go through T0.t_2.K.
        UiHelpers.MenuScreen(viewModel, analytics, actions, composer, T0.t_2.K(changed or 1))
    }
}
