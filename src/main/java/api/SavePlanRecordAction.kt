package api

import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The save of the plan's day that a tapped water glass launches (ComposeContentLambda kind 18): the
 * record, with its new water progress, is stored as it is (the view model's save use case).
 * completion is the constructor argument of the compiled suspend lambda (always null here).
 */
class SavePlanRecordAction(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val record: DailyRecord,
    private val viewModel: PlannerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveDailyRecordUseCase(record)
    }
}
