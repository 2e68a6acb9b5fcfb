package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.coroutines.Continuation

/**
 * The plan's check of the user after a payment update (OwnerFragmentState): the stored user is
 * read again into the plan's user; the emitted user is that one, or [user] when none is stored.
 */
class CheckUserTask(
    private val viewModel: PlannerViewModel,
    private val user: User,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        viewModel.fetchUserUseCase()
        scope.emit(viewModel.fetchUserUseCase.user.value ?: user)
    }
}
