package plan

import app.plan.actions.ConfigurationPlanViewModel
import app.plan.actions.UpdateUserCoroutine
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that stores the edited copy of the user ([UpdateUserCoroutine]: the user use
 * case, whose result is only logged), as the plan settings' weight rows launch it on IO once further
 * edits are blocked. Built with the unused continuation the compiled form passes.
 */
class UserCopyUpdateTask(
    private val viewModel: ConfigurationPlanViewModel,
    private val user: User,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateUserCoroutine(viewModel, user)
    }
}
