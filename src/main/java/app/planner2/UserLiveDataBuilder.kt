/*
 * Saves the user through userStatusRepository and only then emits true into the LiveData scope; if
 * saveUser throws, nothing is emitted.
 */
package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UserLiveDataBuilder(
	private val planViewModel: PlanViewModel,
	private val user: User,
) {

	suspend fun emitState(scope: LiveDataScope<Boolean>) {
		planViewModel.userStatusRepository.saveUser(user)
		scope.emit(true)
	}
}
