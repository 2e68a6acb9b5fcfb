package app.paywall2

import androidx.lifecycle.LiveDataScope

/**
 * Emits the store id of the user's subscription (the product of the latest store purchase), for the
 * expired-subscription screen to reactivate; null when the store reports no subscription.
 */
class StoreIdLiveDataEmitter(private val viewModel: PaywallViewModel) {
    suspend fun emit(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.subscriptionRepository.getMembershipInfo()?.productId)
    }
}
