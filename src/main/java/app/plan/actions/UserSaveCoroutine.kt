/*
 * Saves measures by running the measures coroutine on the IO dispatcher, then prints a fixed
 * message on success or the failure on error. The result is not returned, so callers cannot react
 * to it.
 */
package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserSaveCoroutine(viewModel: ConfigurationPlanViewModel,measures:HashMap<String, Any?>,user: User) {
    when (val result = withContext(Dispatchers.IO) {
        UserMeasuresCoroutine(viewModel,measures,user)
    }) {
        is Response.Success -> {
            println("Se actualizo la informacion del usuario correcmante")
        }

        is Response.Error -> {
            println(result.failure)
        }
    }
}
