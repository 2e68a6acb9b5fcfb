package app.sync

/**
 * Billing state that the purchase handlers ignore (BannerReactivatePurchase and
 * SubscriptionChangeContinuation leave it without a step). Reading: no file posts it or tells more of it,
 * so it is a plain field-less state like the other billing markers.
 */
object IgnoredSentinel : Sentinel()
