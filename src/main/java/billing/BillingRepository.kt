package billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the user's subscription for the plan. Play Billing is not part of this build, so
 * [refreshStatus] has no store to ask and answers what a user without a purchase has: not
 * subscribed.
 */
class BillingRepository {

    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    fun refreshStatus() {
        _isSubscribed.value = false
    }
}
