package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest

class PriveRiaRequestCoroutine(
    private val viewModel: PaywallViewModel,
    private val request: CreatePriveRiaRequest,
    private val onComplete: Function0<Any?>
) {
    /**
     * The fetch starts only after createPriveRia returns, and its result reaches priveRiaState
     * before onComplete is called.
     */
    suspend fun run() {
        viewModel.subscriptionInfo.createPriveRia(request)
        val resultLiveData = viewModel.priveRiaState
        val sideEffect: Any? = viewModel.priveRiaUseCases.repository.fetchPriveRia()
        resultLiveData.k(sideEffect)
        onComplete.invoke()
    }
}
