/*
 * Loads sleep data through the view model's sleep use case and passes the response, of whatever
 * type, to the callback.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class ResponseForwarder(
    private val viewModel: ProgressTrackerViewModel,
    private val onResult: (Response<*>) -> Unit
) {

    suspend fun forward() {
        val response = viewModel.sleepUseCase.load()
        onResult(response)
    }
}
