/*
 * Fetches the feed from the view model's feed source and emits it to the LiveData scope, turning
 * any failure into a null emission.
 */
package priveria.coroutines

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia

internal class EmitPriveRiaCoroutine(
    private val viewModel: PriveRiaViewModel
) : DispatchTwo<LiveDataScope<PriveRia?>, Unit> {

    override suspend operator fun invoke(emitter: LiveDataScope<PriveRia?>) {
        when (val response = viewModel.priveRiaFeed.fetchFeed()) {
            is Response.Error -> {
                println(response.failure)
                // Observers always receive a value, null meaning the fetch failed; the failure
                // itself is only printed.
                emitter.emit(null)
            }

            is Response.Success -> emitter.emit(response.data)
        }
    }
}
