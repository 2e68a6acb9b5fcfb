package app.paywall2

import androidx.lifecycle.LiveDataScope

// Loads a value through the view model and emits it to the LiveData scope
class LiveDataFlowEmitter(private val viewModel: PaywallViewModel) {
    /**
     * Emits exactly one value, and only after load() returns; an exception from load() reaches the
     * liveData builder before anything is emitted.
     */
    suspend fun emit(scope: LiveDataScope<Any?>) {
        val result = viewModel.billingHelper.load()
        scope.emit(result)
    }
}
