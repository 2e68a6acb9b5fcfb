package gestures

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import settings.SettingsViewModel
import util.AppUtils

/**
 * The restart block of [AppUtils.infoScreenContent]: on recomposition it runs the screen again with
 * the same user, view model and continue action. [kind] tells apart the blocks the compiled code
 * merged into one class (the info screen's is 6).
 */
class ScreenRestart(
    private val changed: Int,
    private val kind: Int,
    private val user: User?,
    private val viewModel: SettingsViewModel,
    private val onContinue: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.infoScreenContent(user, viewModel, onContinue, composer, T0.t_2.K(changed or 1))
    }
}
