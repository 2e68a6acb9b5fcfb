package util

import app.paywall2.PaywallViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The paywall view model's flows under the names the paywall screen of AppUtils reads (readings: each
// points at the nearest value the view model holds).

/** The success state the subscribe button hands on: the view model's showSuccessFlow. */
val PaywallViewModel.successFlow: MutableStateFlow<Any?>
    get() = showSuccessFlow

/** The dismiss event: the paywall's dismiss/coupon answer (couponResponse, PayWallDismissEvent.globalFlow). */
val PaywallViewModel.errorFlow: MutableStateFlow<Any?>
    get() = couponResponse

/** The screen handled the dismiss event: the flow goes back to no event (null, its start value). */
fun PaywallViewModel.onDismissEventHandled() {
    couponResponse.value = null
}
