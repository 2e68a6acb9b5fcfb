package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.coroutines.Continuation

/**
 * The plan's "adjust all servings" of a day (OwnerFragmentState case 1, the block of a liveData):
 * emits the day as PlannerViewModel.createAdjustServingsLiveData scales and stores it.
 */
class AdjustDayTask(
    continuation: Continuation<*>?,
    private val dailyRecord: DailyRecord,
    private val user: User,
    private val viewModel: PlannerViewModel,
) : suspend (LiveDataScope<DailyRecord>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<DailyRecord>) {
        scope.emitSource(viewModel.createAdjustServingsLiveData(dailyRecord, user))
    }
}
