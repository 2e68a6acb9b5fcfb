package app.paywall

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The event a paywall sends when it is dismissed without a purchase. [globalFlow] is one flow for
 * the whole app (PaywallViewModel.couponResponse), so every paywall view model reads the same
 * coupon answer; it starts at null. [FallBack] is the value screens show before any event came.
 */
object PayWallDismissEvent {
    @JvmField
    val globalFlow = MutableStateFlow<Any?>(null)

    /** No dismiss event yet. */
    object FallBack
}
