package app.analytics.flags

/**
 * The completion a purchase's processing (HomeViewModel.processPurchase) runs once the memberships
 * host took it, as a lambda class the minifier merged: [kind] 19 is the family paywall's, which,
 * like the family purchase of ScreenObserver, has nothing left to do.
 */
class PurchaseHelper(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
