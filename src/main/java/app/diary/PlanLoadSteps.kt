package app.diary

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

// The three steps of loadPlan (PlanLoadCoroutine.kt): the loading state on the main thread, the
// day's record read on IO, and the record applied back on the main thread.

/** Shows the calendar's loading state while the day of [planPair] is read. */
internal fun preparePlanLoading(viewModel: PlanCalendarViewModel, planPair: Pair<*, *>) {
    viewModel.loadingState.value = true
}

/** The daily record of [date], read through the calendar's daily-record repository. */
internal suspend fun fetchPlanRecord(
    viewModel: PlanCalendarViewModel,
    planPair: Pair<*, *>,
    date: Date,
): Response<DailyRecord?> = viewModel.dailyRecordRepository.fetchDailyRecord(date)

/**
 * Makes the loaded record the current and selected one (with the meal of [planPair] when a record
 * came back) and ends the loading state.
 */
internal fun applyPlanRecord(
    response: Response.Success<*>,
    viewModel: PlanCalendarViewModel,
    planPair: Pair<*, *>,
) {
    val record = response.data as DailyRecord?
    if (record != null) {
        viewModel.currentRecord.value = record
        viewModel.selectedRecord.value = record
        (planPair.second as? com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal)?.let {
            viewModel.selectedMeal.value = Pair(it, record)
        }
    }
    viewModel.loadingState.value = false
}
