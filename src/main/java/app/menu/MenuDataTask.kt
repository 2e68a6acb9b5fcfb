package app.menu

import androidx.lifecycle.LiveDataScope
import app.pushnotification.sheet.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * Loads the main menu's data for the plan screen (OwnerFragmentState): the signed-in user as
 * stored, which the menu shows; the plan then marks the menu data as loaded (PlanFragmentCallback
 * kind 7).
 */
class MenuDataTask(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.repository.getCurrentUser())
    }
}
