package handlers

/**
 * The step run once the store's purchase was processed, picked by kind. Kind 19 is the family
 * plan's change of subscription (app.paywall.SubscriptionChangeContinuation): the family plan is
 * created right after by the caller itself, so nothing is left to do here.
 */
class IndexedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> Unit
        }
    }
}
