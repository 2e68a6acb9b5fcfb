package app.priveria.ui

import app.paywall2.PaywallViewModel
import paywall.PaywallEvent

// The free-trial paywall's steps as FreeTrialActionLambda calls them on the fragment's view model.

/** The free-trial switch of the paywall (the same flag the referral flow turns on). */
fun PaywallViewModel.setFlag(enabled: Boolean) {
    freeTrialEnabled.value = enabled
}

/** Goes on from the free-trial screen: the paywall event its observers pass on. */
fun PaywallViewModel.proceed() {
    setPaywallEvent(PaywallEvent())
}
