package paywall

/**
 * An event the paywall screen sets on PaywallViewModel.paywallEvent; only stored and passed on.
 */
class PaywallEvent
