package app.ui.main

import app.paywall2.PaywallViewModel
import app.planner2.PlanViewModel

// The view-model steps DismissViewModelAction runs, on the state the view models hold.

/** Kind 4: the plan's blur is to close (true) or stay. */
fun PlanViewModel.updatePlanState(closeBlur: Boolean) {
    closeBlurEffect.value = closeBlur
}

/** Shows or hides the paywall's dialog ([PaywallViewModel.dialogFlow]). */
fun PaywallViewModel.updateDialogVisibility(visible: Boolean) {
    dialogFlow.value = visible
}

/** Shows or hides the paywall's offer (coupon) dialog. */
fun PaywallViewModel.updateOfferVisibility(visible: Boolean) {
    showCouponDialog.value = visible
}

/** Closes the paywall's dialog and its offer dialog. */
fun PaywallViewModel.dismiss() {
    updateDialogVisibility(false)
    updateOfferVisibility(false)
}
