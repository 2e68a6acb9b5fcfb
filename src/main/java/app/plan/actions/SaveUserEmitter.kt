/*
 * Saves the user through the view model's repository, then emits Unit so that observers know the
 * save has finished.
 */
package app.plan.actions

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class SaveUserEmitter(
    private val viewModel: ConfigurationPlanViewModel,
    private val user: User
) {
    suspend fun collect(scope: LiveDataScope<Any>) {
        viewModel.userRepository.saveUser(user)
        // Avisar que el guardado terminó
        scope.emit(Unit)
    }
}
