package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores [user] after a setting changed it (the database language in the language and units
 * screen, the settings screen's language), through the view model's user store. Launched on the IO
 * dispatcher in the view model's scope; [completion] is the continuation slot of the compiled form
 * and is not read.
 */
class UserUpdater(
    private val viewModel: CheckInViewModel,
    private val user: User,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.update(user)
    }
}
