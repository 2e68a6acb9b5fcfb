package app.flow

/**
 * What the paywall's billing set-up (app.paywall2.BillingPriceLoader) hands the store's set-up along
 * with the application; the code reads no member of it, so it declares none.
 */
class PurchaseParams
