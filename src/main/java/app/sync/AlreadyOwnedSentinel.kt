package app.sync

/** Billing state: the user already owns the product they tried to buy. */
object AlreadyOwnedSentinel : Sentinel()
