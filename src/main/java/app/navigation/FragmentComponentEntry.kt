package app.navigation

/**
 * The main screen's view model under the name the paywall's purchase steps give it
 * (renderPaywallScreen, bannerReactivatePurchase, the subscription change): it processes a purchase
 * (HomeViewModel.processPurchase), as PurchaseUpdateHandler calls it by its own name.
 */
typealias FragmentComponentEntry = app.pushnotification.sheet.HomeViewModel
