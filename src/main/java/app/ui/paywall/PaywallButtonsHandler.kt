package app.ui.paywall

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState

/**
 * What the family-plan paywall's buttons act on (PaywallScreen.PaywallContent builds it): the
 * screen's UI state (the products and the one selected), the paywall view model that buys, and the
 * fragment the purchase is started from. Its buy button is MealPlanBuilderActionLambda kind 4.
 */
class PaywallButtonsHandler(
    val state: MutableState<PaywallUIState>,
    val viewModel: PaywallViewModel?,
    val fragment: Fragment?,
)
