/*
 * Logs in with the held credentials via the view model's login repository and emits the resulting
 * string to the LiveData scope.
 */
package priveria.coroutines

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal class EmitLoginCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val username: String,
    private val password: String
) : DispatchTwo<LiveDataScope<String>, Unit> {

    override suspend operator fun invoke(emitter: LiveDataScope<String>) {
        when (val response = viewModel.loginRepository.login(username, password)) {
            is Response.Error -> {
                // On failure nothing is emitted, so observers see no value for this attempt.
                viewModel.changeStateFailure(response.failure)
            }

            is Response.Success -> emitter.emit(response.data)
        }
    }
}
