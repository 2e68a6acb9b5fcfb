/*
 * Saves the given user through the view model's check-in use case when invoked.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope

class UserSyncSuspendLambda(
    val viewModel: CheckInViewModel,
    val user: User
) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveCheckInUseCase.saveUser(user)
    }
}
