package app.sync

/** Billing state: a purchase flow is running. */
object LoadingSentinel : Sentinel()
