/*
 * Runs AppVM for the given meals on the IO dispatcher, then reloads the day record for the
 * currently selected date.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class RefreshMealsCoroutine(val viewModel: PlannerViewModel, val meals: ArrayList<Meal>) {
    suspend operator fun invoke() {
        // Data from a success result is discarded and a failure is only printed. Either way, the
        // reload below runs.
        when (val result =
            withContext(Dispatchers.IO) {
                AppVM(
                    viewModel,
                    meals
                )
            }) { // Switch on the result type
            is Response.Success ->
                result.data

            is Response.Error -> {
                val throwable = result.failure
                println(throwable)
            }
        }
        // The cast throws if selectedDateLive holds null.
        viewModel.loadDayRecord(
            viewModel.selectedDateLive.value as Date, false
        )
    }
}
