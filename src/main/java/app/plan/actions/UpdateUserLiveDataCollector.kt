/*
 * Updates the user's diet with a plan type and flag on the IO dispatcher. It emits true to the
 * LiveData scope when the repository reports success.
 */
package app.plan.actions

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserLiveDataCollector(
    private val viewModel: ConfigurationPlanViewModel,
    private val user: User,
    private val planType: Int,
    private val flag: Boolean
) {
    suspend fun collect(scope: LiveDataScope<Any>) {
        // Ejecutar la operación en el contexto IO.
        val result = withContext(Dispatchers.IO) {
            viewModel.dietRepository.updateDiet(user, planType, flag)
        }
        // An error branch emits nothing, so observers of this LiveData only ever receive true.
        when (result) {
            is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success -> {
                // Notificar el éxito a través del LiveDataScope.
                scope.emit(true)
                result.data
            }
            is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error -> {
                // Manejo de error.
                println(result.failure)
            }
        }
    }
}
