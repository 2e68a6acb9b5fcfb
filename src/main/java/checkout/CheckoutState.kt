package checkout

/**
 * Where the paywall's checkout stands (PaywallViewModel.checkoutState). A new view model starts
 * at [CheckoutIdle]; the screens move it on with setCheckoutState.
 */
sealed class CheckoutState

/** No checkout is running. */
object CheckoutIdle : CheckoutState()
