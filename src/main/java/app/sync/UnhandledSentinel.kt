package app.sync

/**
 * Billing state that the subscription change (app.paywall.SubscriptionChangeContinuation) names and
 * leaves without a step; nothing posts it, so it is a plain field-less state like the other markers.
 */
object UnhandledSentinel : Sentinel()
