package app.sync

import com.android.billingclient.api.BillingResult

/** Billing state: the purchase flow failed with [billingResult]; [msg] is the store's message for it. */
class ErrorSentinel(val billingResult: BillingResult) : Sentinel() {
    val msg: String get() = billingResult.debugMessage
}
