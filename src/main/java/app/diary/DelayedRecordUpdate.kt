/*
 * After a short pause, puts a fetched daily record into the calendar view model as the current
 * record and the selected meal's record, then sets loadingState to true.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.delay

class DelayedRecordUpdate(
    private val response: Response.Success<*>,
    private val viewModel: PlanCalendarViewModel,
    private val pair: Pair<Any?, Any?>
) {
    suspend fun run() {
        delay(250)
        (response.data as DailyRecord?)?.let {
            viewModel.updateDailyRecord(it, true)
            viewModel.currentRecord.value = it
            viewModel.selectedMeal.value = Pair(pair.second as Meal, it)
            viewModel.loadingState.value = true
        }
    }
}
