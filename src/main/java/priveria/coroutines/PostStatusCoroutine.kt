/*
 * Fetches a status for the given text from the view model's status repository and posts it to
 * statusLiveData, which is allowed from any thread.
 */
package priveria.coroutines

import java.util.Date

internal class PostStatusCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val text: String,
    private val date: Date
) : DispatchOne<Unit> {

    override suspend operator fun invoke() {
        val status = viewModel.statusRepository.fetchStatus(text)
        viewModel.statusLiveData.postValue(status)
    }
}
