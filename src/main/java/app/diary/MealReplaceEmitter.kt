/*
 * Pastes or replaces meals in the current daily record through the repository and emits the result
 * to a LiveData scope. A deep copy of the record is taken before the repository call. After a
 * successful response, that copy and the response go to PasteMealCoroutine on the main dispatcher.
 */
package app.diary

import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class MealReplaceEmitter(
    private val viewModel: PlanCalendarViewModel,
    private val replaceMode: Boolean,
    private val meals: ArrayList<Meal>,
    private val date: Date,
) {
    suspend fun emitMeals(emitter: LiveDataScope<Any?>) {
        // Taken before replaceMeals runs; a null recordFlow value throws here.
        val dailyRecord = SerializationUtils.deepCopy(viewModel.recordFlow.value!!) as DailyRecord

        if (replaceMode) {
            // In replace mode an empty meal list ends the call with nothing emitted; otherwise the
            // first meal becomes moveState.
            val meal = meals.firstOrNull() ?: return
            viewModel.moveState.value = meal
        }
        val mealItems =
            (viewModel.selectedMealRef?.fetchMealItems() ?: arrayListOf())
        when (val resp = viewModel.dailyRecordRepository.replaceMeals(
            meals = meals,
            pastItems = mealItems,
            date = date,
            modeReplace = replaceMode,
        )) {
            is Response.Success -> {
                resp.data?.let {
                    viewModel.updateDailyRecord(it, true)
                    withContext(Dispatchers.Main) {
                        PasteMealCoroutine(
                            response = resp,
                            viewModel = viewModel,
                            dailyRecord = dailyRecord,
                        ).run()
                    }
                }
                // Runs even when the data is null, and then null is emitted; on Error nothing is
                // emitted and the failure is only logged.
                viewModel.clearPendingItems()
                emitter.emit(resp.data)
            }

            is Response.Error -> {
                Log.e("PlanAdapter", "fail pastMealOrReplace", resp.failure)
            }
        }
    }
}
