/*
 * Reacts to each search request. A null request is only printed. A non-null request posts a toast
 * pair flagged true, then starts SearchResultCoroutine on the IO dispatcher in a new scope.
 */
package app.blog

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchGeneralRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchRequestHandler(val viewModel: BlogViewModel) : suspend (UniversalSearchGeneralRequest?) -> Unit {
    override suspend fun invoke(requestValue: UniversalSearchGeneralRequest?) {
        val request = requestValue
        println("query searching -> $request")
        if (request != null) {
            viewModel.toastMessage.postValue(Pair(true, request.search))
            try {
                CoroutineScope(Dispatchers.IO).launch(block = SearchResultCoroutine(viewModel, request))
            } catch (e: Exception) {
                // If launching throws, the exception message is stored in loadingState and the
                // toast pair is posted again with false.
                val error = e.message.toString()
                val loadingState = viewModel.loadingState
                loadingState.value = error
                viewModel.toastMessage.postValue(Pair(false, request.search))
            }
        }
    }
}
