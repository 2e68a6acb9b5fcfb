package app.sync

import com.android.billingclient.api.Purchase

/** Billing state: the store reported these purchases as made (the paywalls process each one). */
class PurchasedSentinel(val purchases: List<Purchase>) : Sentinel()
