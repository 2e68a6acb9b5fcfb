/*
 * Sends the updated user with the token to the view model's weight repository holder and emits the
 * user returned on success into the LiveData scope.
 */
package priveria.coroutines

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

internal class EmitUserCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val token: String,
    private val user: User
) : DispatchTwo<LiveDataScope<User>, Unit> {

    override suspend operator fun invoke(emitter: LiveDataScope<User>) {
        when (val response = viewModel.weightRepositoryHolder.repository.updateUser(user, token)) {
            is Response.Error -> {
                // Errors emit nothing; the failure goes to the view model's state instead.
                viewModel.changeStateFailure(response.failure)
            }

            is Response.Success -> emitter.emit(response.data)
        }
    }
}
