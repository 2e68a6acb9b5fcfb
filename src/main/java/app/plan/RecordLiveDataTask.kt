package app.plan

import androidx.lifecycle.LiveDataScope
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The live data block that stores [dailyRecord] through the plan's save use case and then hands
 * the stored record to its observer. [scope] is the compiled block's unused first slot.
 */
class RecordLiveDataTask(
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    private val dailyRecord: DailyRecord,
    private val planViewModel: PlannerViewModel,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(liveDataScope: LiveDataScope<Any?>) {
        planViewModel.saveDailyRecordUseCase(dailyRecord)
        liveDataScope.emit(dailyRecord)
    }
}
