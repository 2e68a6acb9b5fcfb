/*
 * Reloads the current day's plan. It optionally runs the remote meal sync on IO, syncs each meal's
 * items from the planned meal of the same type, refetches the record by date, and shows and
 * updates it on Main. It then raises a paste-day event carrying a snapshot taken before these
 * steps, and reloads the selected date. Any failure, including a null value or an error response,
 * is printed and stops the remaining steps.
 */
package app.planner2

import plan.ui.models.ClipboardEvent
import plan.ui.models.MealCopyMode
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.actions2.SerializationUtils

class PlanDayLoader(
    private val viewModel2: PlannerViewModel,
    private val syncRemote: Boolean
) {
    suspend fun load() {
        try {
            // Deep copy of the current record, attached to the paste event below
            val dailyRecord =
                SerializationUtils.deepCopy(viewModel2.dailyRecordLive.value!!) as DailyRecord
            val currentRecord = viewModel2.recordHolder.value!!

            if (syncRemote) {
                withContext(Dispatchers.IO) {
                    PlanMealSyncTask(currentRecord, viewModel2).invoke()
                }
            }

            for (meal in currentRecord.mealProgress.getMeals()) {
                // Meals with no planned meal of the same type, or a null plannedMeals list, are
                // skipped.
                val plannedMeal = viewModel2.plannedMeals?.firstOrNull {
                    meal.mealTypeModel.id == it.mealTypeModel.id
                }
                plannedMeal?.let {
                    viewModel2.mealItemSyncer.sync(it.fetchMealItems(), meal, false, true)
                }
            }

            val result = viewModel2.dailyRecordByDateUseCase
                .repository.getDailyRecordByDate(currentRecord.realRegistrationDate)

            val record = when (result) {
                is Response.Success -> result.data!!
                is Response.Error -> throw result.failure
            }

            viewModel2.showRecord(record)

            withContext(Dispatchers.Main) {
                PlanRecordUpdateTask(record, viewModel2).invoke()
            }

            viewModel2.pasteEvents.value = ClipboardEvent(dailyRecord, MealCopyMode.PASTE_DAY)
            viewModel2.isPasting.value = true
            // Runs last, after the paste event and pasting flag are set.
            viewModel2.loadDayRecord(viewModel2.selectedDateLive.value, false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
