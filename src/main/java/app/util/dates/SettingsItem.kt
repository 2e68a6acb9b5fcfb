package app.util.dates

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import header.ScreenHeader

/**
 * The header of a settings page (the meal planner list): [title] with the back arrow, which goes back
 * as the system back does in the screen's activity.
 */
@Composable
fun SettingsItem(params: ComposeParams, title: String) {
    ScreenHeader(params, title, showBack = true) {
        params.fragment?.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
