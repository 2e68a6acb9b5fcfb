/*
 * Loads the record for a chosen meal and day. It stores the selection, prepares loading on the
 * main thread and fetches on the IO dispatcher. On success it applies the response on the main
 * thread, saves any returned daily record and clears pending items. On failure it only logs.
 */
package app.diary

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun loadPlan(
    viewModel: PlanCalendarViewModel,
    planPair: Pair<*, *>,
    record: DailyRecord,
    date: Date,
) {
    // The second element of planPair must be a Meal, otherwise this cast throws.
    viewModel.selectedMeal.value = Pair(planPair.second as Meal, record)
    viewModel.currentRecord.value = record
    viewModel.selectedMeal.value = Pair(planPair.second as Meal, record)
    withContext(Dispatchers.Main) { preparePlanLoading(viewModel, planPair) }
    when (val response = withContext(Dispatchers.IO) { fetchPlanRecord(viewModel, planPair, date) }) {
        is Response.Success<*> -> {
            withContext(Dispatchers.Main) { applyPlanRecord(response, viewModel, planPair) }
            val daily = response.data as DailyRecord?
            daily?.let { viewModel.planApi.saveDailyRecord(it) }
            viewModel.clearPendingItems()
        }
        is Response.Error -> {
            Log.e(
                "PlanAdapter",
                "fail",
                response.failure,
            )
        }
    }
}
