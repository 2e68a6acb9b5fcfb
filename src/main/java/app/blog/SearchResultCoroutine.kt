/*
 * Runs the repository search for one request and publishes the outcome to pageState, paired with
 * the search text. A Response.Error publishes an empty list in place of data.
 */
package app.blog

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchGeneralRequest
import kotlinx.coroutines.CoroutineScope

class SearchResultCoroutine(val viewModel: BlogViewModel, val request: UniversalSearchGeneralRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val res = viewModel.repository.search(request)) {
            is Response.Success<*> -> {
                viewModel.pageState.value = Pair(res.data, request.search)
                // Both branches post the toast pair with false, after SearchRequestHandler posted
                // it with true before the launch.
                viewModel.toastMessage.postValue(Pair(false, request.search))
            }
            is Response.Error -> {
                viewModel.pageState.value = Pair(arrayListOf<Any?>(), request.search)
                viewModel.toastMessage.postValue(Pair(false, request.search))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
