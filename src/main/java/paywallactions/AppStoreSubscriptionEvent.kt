package paywallactions

/**
 * The paywall's request for a subscriber whose subscription was bought in the App Store (another
 * store than this app's): it is managed there, so no store flow is started here. Sent through
 * PaywallViewModel.sendPurchaseRequest for the paywall screens that collect its events.
 */
object AppStoreSubscriptionEvent
