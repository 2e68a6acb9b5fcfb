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

/**
 * Stores [user] after a setting changed it (the database language in the language and units
 * screen, the settings screen's language), through [updateUser] in the scope it is launched in (the
 * view model's, on the IO dispatcher); [completion] is the continuation slot of the compiled form
 * and is not read.
 */
class UserUpdater(
    private val viewModel: CheckInViewModel,
    private val user: User,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateUser(scope, user)
    }
}
