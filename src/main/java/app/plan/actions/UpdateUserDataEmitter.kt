/*
 * Updates the user's data for a given date through the repository. On success, the returned data
 * is emitted to the LiveData scope.
 */
package app.plan.actions

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

class UpdateUserDataEmitter(
    private val viewModel: ConfigurationPlanViewModel,
    private val user: User,
    private val date: Date
) {
    suspend fun collect(scope: LiveDataScope<Any>) {
        val response = viewModel.userDataRepository.updateUserData(user, date)
        when (response) {
            is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success -> {
                println("se acutalizo remotamente y localemtne el usuari ocorrectmanete")
                scope.emit(response.data)
            }

            is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error -> {
                println(response.failure)
            }
        }

    }
}
