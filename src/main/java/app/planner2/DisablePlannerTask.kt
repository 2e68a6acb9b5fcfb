package app.planner2

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Turns the meal planner off for a free user a week after the account was made (OwnerFragmentState
 * case 4, the block of a liveData): stores SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK, which the plan
 * reads before opening a day (PlanFragment2.openRecord), and emits true.
 */
class DisablePlannerTask(
    private val viewModel: PlannerViewModel,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        viewModel.appPreferences.preferences.edit()
            .putBoolean("SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK", true)
            .apply()
        scope.emit(true)
    }
}
