/*
 * Renders one composable for a ComposeParams and User pair, chosen by an integer kind fixed at
 * construction. invoke maps each kind to a single call, and several kinds share the same target.
 * The changed parameter is taken but not stored.
 */
package app.calories

import androidx.compose.runtime.Composable
import app.common.renderDashboard
import app.settings.SettingsAction
import app.ui.helpers.ComposeUiHelpers
import app.water.WaterBottleRow
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UserDataUpdater(
    private val composeParams: ComposeParams,
    private val user: User,
    changed: Int,
    private val kind: Int
) {

    @Composable
    operator fun invoke() = when (kind) {
        0 -> ComposeUiHelpers.PlanSettingsContent(composeParams, user)
        // Kinds 1 and 2 render the same dashboard.
        1 -> renderDashboard(composeParams, user)
        2 -> renderDashboard(composeParams, user)
        // Kinds 3, 4 and 5 make the same call with the same arguments.
        3 -> com.bumptech.glide.d_2.o(composeParams, user)
        4 -> com.bumptech.glide.d_2.o(composeParams, user)
        5 -> com.bumptech.glide.d_2.o(composeParams, user)
        6 -> com.facebook.appevents.g_2.f(composeParams, user)
        7 -> com.facebook.appevents.i_2.i(composeParams, user)
        8 -> SettingsAction(composeParams, user)
        else -> WaterBottleRow(composeParams, user)
    }
}
