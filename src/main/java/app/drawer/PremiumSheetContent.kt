/*
 * Shows ReactivePremiumSheet inside a column scope. It passes the plan, paywall and home view
 * models, the session and shared contexts, the hosting fragment, the current premium state, and
 * the origin taken from the plan modal state.
 */
package app.drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment as C_2
import app.pushnotification.sheet.HomeViewModel
import app.paywall2.PaywallViewModel
import app.planner.dataclass.PlanModalSealed
import app.planner2.PlanViewModel
import app.premium.ReactivePremiumSheet
import app.premium.model.PremiumState
import app.session.SessionContext
import app.shared.SharedContext

internal class PremiumSheetContent(
    private val planViewModel: PlanViewModel,
    private val paywallViewModel: PaywallViewModel,
    private val homeViewModel: HomeViewModel,
    private val sessionContext: SessionContext,
    private val sharedContext: SharedContext,
    private val activity: C_2,
    private val planModalState: State<PlanModalSealed?>?,
    private val premiumState: State<PremiumState>,
) {
    @Composable
    fun ColumnScope.SheetBody() {
        // Reading the value during composition makes this body recompose whenever the premium
        // state changes.
        val premium = premiumState.value
        // Requires the modal state to hold a PlanModalReactivePremium. If planModalState or its
        // value is null, or holds another subtype, this cast throws during composition.
        val modal = planModalState?.value as PlanModalSealed.PlanModalReactivePremium
        ReactivePremiumSheet(
            planViewModel,
            paywallViewModel,
            homeViewModel,
            sessionContext,
            premium,
            sharedContext,
            activity,
            modal.origin,
        )
    }
}
