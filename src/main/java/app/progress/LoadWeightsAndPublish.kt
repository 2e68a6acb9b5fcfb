/*
 * Loads the weight list on the IO dispatcher. From the caller's context, it then publishes the
 * list to weightsData on success or reports the failure through changeStateFailure.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWeightsAndPublish(
    private val viewModel: ChartInputState
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            LoadWeightListJob(viewModel).invoke()
        }

        when (response) {
            is Response.Success -> viewModel.weightsData.value = response.data
            is Response.Error -> viewModel.changeStateFailure(response.failure)
        }
    }
}
