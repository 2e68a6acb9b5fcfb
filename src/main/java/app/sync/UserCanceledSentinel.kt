package app.sync

/** Billing state: the user closed the store's purchase screen. */
object UserCanceledSentinel : Sentinel()
