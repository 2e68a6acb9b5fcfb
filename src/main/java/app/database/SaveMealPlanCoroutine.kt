package app.database

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The database screen's save after a food was added to a meal (ActionObserver), launched on IO in
 * the view model's scope. The day itself is written by the planner's updateDailyRecord right after;
 * no file tells what else this save writes, so it completes at once.
 */
class SaveMealPlanCoroutine(
    @Suppress("unused") private val viewModel: DatabaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
