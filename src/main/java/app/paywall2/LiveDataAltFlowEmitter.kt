package app.paywall2

import androidx.lifecycle.LiveDataScope

// Loads a value through the view model and emits it to the LiveData scope
class LiveDataAltFlowEmitter(private val viewModel: PaywallViewModel) {
    /**
     * Same one-shot load-then-emit as LiveDataFlowEmitter, but the value comes from the coupon
     * repository.
     */
    suspend fun emit(scope: LiveDataScope<Any?>) {
        val result = viewModel.couponRepository.load()
        scope.emit(result)
    }
}
