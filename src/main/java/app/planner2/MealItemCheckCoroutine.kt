/*
 * Checks one meal item for a date with checkMealItemUseCase and, on success, passes the resulting
 * daily record (the second element of the returned pair) through the view model in order: plan
 * record, daily record on the main dispatcher, onDailyRecordUpdated, then a reload of the selected
 * day. An error is only printed.
 */
package app.planner2

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MealItemCheckCoroutine(private val viewModel: PlannerViewModel, private val mealItem: MealItem, private val date: Date)  {

    suspend operator  fun invoke() {
        val result = viewModel.checkMealItemUseCase.checkMealItem(mealItem, null, date, false)
        when (result) {
            is Response.Success -> {
                // The copy passes mealProgress back unchanged, so the new record carries the same
                // field values as the one returned.
                val updatedDailyRecord = result.data.second
                    .copy(mealProgress = result.data.second.mealProgress)
                viewModel.updatePlanRecord(updatedDailyRecord)
                // Only this update is switched to Dispatchers.Main; the calls around it run on
                // whatever dispatcher invoked this.
                withContext(Dispatchers.Main) { viewModel.updateDailyRecord(updatedDailyRecord) }
                Log.d("PlanAdapter", "check meal item done")
                viewModel.onDailyRecordUpdated(updatedDailyRecord)
                // Requires selectedDateLive to hold a Date, since a null value makes the cast
                // throw.
                viewModel.loadDayRecord(viewModel.selectedDateLive.value as Date, false)
            }

            is Response.Error -> {
                val failure = result.failure
                println(failure)
            }
        }
    }


}
