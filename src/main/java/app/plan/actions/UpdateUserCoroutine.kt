/*
 * Runs the user update use case on the IO dispatcher and only prints the outcome: a fixed message
 * on success, the failure on error, and nothing is returned to the caller.
 */
package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateUserCoroutine(viewModel: ConfigurationPlanViewModel, user: User) {
    when (val result = withContext(Dispatchers.IO) {
        viewModel.userUseCase.execute(user)
    }) {
        is Response.Success -> {
            println("Se actualizo la informacion del usuario correcmante")
        }

        is Response.Error -> {
            println(result.failure)
        }
    }
}
