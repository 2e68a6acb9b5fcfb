package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * One projection of a daily record: [dailyRecord] is the record it was made for, [data] the
 * record as the plan shows it (null when there is nothing to show).
 */
data class DailyRecordProjection(
    val dailyRecord: DailyRecord,
    val data: DailyRecord?
)

/**
 * The record as the plan shows it: a copy whose consumed calories follow what its meals say was
 * eaten. With saveOnCloud a projection that differs from the record is marked requireUpdate, so
 * the next save sends it. The work runs in [context] (without its job, which a flow cannot take).
 */
fun DailyRecord.getDailyRecordRefactorProjectionRealTime(
    context: CoroutineContext,
    saveOnCloud: Boolean
): Flow<DailyRecordProjection> {
    val source = this
    return flow {
        val projected = source.copy(
            mealProgress = source.mealProgress.copy(consumedCalories = source.mealProgress.progressCalories)
        )
        if (saveOnCloud && projected != source) projected.requireUpdate = true
        emit(DailyRecordProjection(source, projected))
    }.flowOn(context.minusKey(Job))
}
