/*
 * Fetches plans for the given path and emits the raw Response, success or error alike, so
 * observers must branch on its type themselves.
 */
package priveria.coroutines

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal class EmitResponseCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val path: String
) : DispatchTwo<LiveDataScope<Response<*>>, Unit> {

    override suspend operator fun invoke(emitter: LiveDataScope<Response<*>>) {
        val response = viewModel.responseRepository.repository.fetchPlans(path)
        emitter.emit(response)
    }
}
