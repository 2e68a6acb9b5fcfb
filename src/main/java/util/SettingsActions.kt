package util

import app.ui.compose2.ComposeClickAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The settings row "plan and billing" (AppUtils.SettingsAction): the profile's plan click
 * (ComposeClickAction kind 17), which closes ProfilePlanActivity when the screen is shown there and
 * otherwise opens the billing screen.
 */
fun ComposeParams.onPlanAndBillingClick() {
    ComposeClickAction(this, 17).invoke()
}
