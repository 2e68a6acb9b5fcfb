/*
 * Saves the given user through userUseCase in a coroutine launched in the given scope.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CheckInViewModel.saveUser(scope: CoroutineScope, user: User) = scope.launch{
  userUseCase.save(user)
}
