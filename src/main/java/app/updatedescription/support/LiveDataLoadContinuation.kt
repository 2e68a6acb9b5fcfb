package app.updatedescription.support

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the data for [query] on the IO dispatcher and emits it; on failure an empty list is emitted
 * and the view model is moved to the failure state.
 */
public suspend fun LiveDataScope<Any?>.loadLiveData(
    viewModel: UpdateDescriptionViewModel,
    query: String,
) {
    // Only the repository call runs on IO. emit runs afterwards in the scope's own context.
    val response: Response<Any?> =
        withContext(Dispatchers.IO) {
            viewModel.useCase.repository.fetchData(query)
        }
    when (response) {
        is Response.Success -> emit(response.data)
        is Response.Error -> {
            println(response.failure.message.toString())
            // An empty list is emitted before the failure state, so observers always receive a
            // value even when the fetch fails.
            emit(ArrayList<Any?>())
            viewModel.changeStateFailure(response.failure)
        }
    }
}
