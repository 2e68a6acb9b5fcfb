package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the repository update in the given scope and returns its Job.
 */
internal fun CheckInViewModel.updateUser(scope: CoroutineScope, user: User) = scope.launch {
    userRepository.update(user)
}
