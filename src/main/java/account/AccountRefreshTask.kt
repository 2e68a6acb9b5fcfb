package account

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the signed-in user again from the local store into [AccountViewModel.userLiveData]
 * (LambdaDispatcher 0 runs it before the suggestion is sent). [completion] is the continuation
 * slot the decompiled callers fill with null.
 */
class AccountRefreshTask(
    private val viewModel: AccountViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.clearCache()
        viewModel.userLiveData.postValue(viewModel.repository.getLocalUser())
    }
}
