package app.animation3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.plainscreens.PlanSettingsScreen
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * Composable contents the minifier merged into one class; [kind] 0 is the plan's shortcut settings sheet
 * (AppUtils.planTopBar composes it, in the app theme, while PlannerViewModel.showShortcutsSettingsBottomSheet
 * holds true). No file tells the sheet's content: the plainest view, a bottom sheet with the plan settings
 * view (app.plainscreens.PlanSettingsScreen) whose dismissal sets the flag back to false, as the settings
 * icon's toggles do.
 */
class L(
    private val composeParams: ComposeParams,
    @Suppress("unused") private val user: User?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> runComposable(composer, changed) { ShortcutSettingsSheet(composeParams) }
            else -> throw IllegalArgumentException("No content of kind $kind")
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShortcutSettingsSheet(composeParams: ComposeParams) {
    ModalBottomSheet(
        onDismissRequest = { composeParams.planViewModel?.showShortcutsSettingsBottomSheet?.postValue(false) },
    ) {
        PlanSettingsScreen()
    }
}
