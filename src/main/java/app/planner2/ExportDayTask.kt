package app.planner2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The three-dots menu's "export this day" (OwnerFragmentState case 2): the day the plan shows is
 * handed to the export's observers (exportResultLive); nothing is posted while no day is loaded.
 */
class ExportDayTask(
    private val viewModel: PlannerViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = viewModel.dailyRecordLive.value ?: return
        viewModel.exportResultLive.postValue(record)
    }
}
