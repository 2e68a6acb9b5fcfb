/*
 * Saves the view model's current day record. It may first replace the record's meals, then moves
 * each matching dateRange meal's items into a deep copy of the record and persists them. It then
 * re-fetches the day and completes the paste. The steps run in a fixed order across the IO and
 * Main dispatchers. Any exception stops the sequence and resets hasChanges to false.
 */
package app.diary

import app.ui.actions2.deepCopy
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MealPlanSaveCoroutine(
    private val viewModel: PlanCalendarViewModel,
    private val reloadRequested: Boolean
) {
    suspend fun run() {
        try {
            viewModel.hasChanges = true

            // A null record makes this throw, which the catch below handles.
            val record = viewModel.recordFlow.value!!
            // Both copies are taken before the replace and renumbering steps. copyRecord gets
            // edited, while pasteRecord stays as a snapshot for the completion step.
            val copyRecord = deepCopy(viewModel.recordFlow.value!!)
            val pasteRecord = deepCopy(viewModel.recordFlow.value!!)

            if (reloadRequested) {
                withContext(Dispatchers.IO) {
                    ReplaceMealsCoroutine(record, viewModel).invoke()
                }
                viewModel.copyState.value = true
            }

            val mapMealsRegistered = LinkedHashMap<Meal, ArrayList<MealItem>>()

            // Only meals whose meal type id matches an entry in dateRange are changed; the others
            // are left as they are.
            copyRecord.mealProgress.meals.forEach { mealCopy ->
                val firstOrNull = viewModel.dateRange?.value?.find { mealCopy.mealTypeModel.id == it.id }

                if (firstOrNull != null) {
                    // Example: if the copy's items have orders 0, 2 and 5, numbering starts at 6,
                    // and the matched items become 6, 7 and 8 in their old order. If the copy has
                    // no items, numbering starts at 1.
                    val mealItemsCount = mealCopy.fetchMealItems().maxOfOrNull { it.order }
                    var countMult = 1
                    if (mealItemsCount != null){
                        countMult = mealItemsCount +1
                    }

                    // Renumber the matched meal's items so they follow the copy's highest order.
                    firstOrNull.fetchMealItems()?.sortedBy { it.order }?.forEach {
                        it.order = countMult
                        countMult = it.order +1
                    }

                    val itemsClonse = firstOrNull.fetchMealItems()
                    copyRecord.realRegistrationDate
                    // The copy's own items are replaced by the renumbered ones.
                    mealCopy.deleteMealItems()
                    mealCopy.addMealItems(itemsClonse)
                    // The key is the dateRange meal, not the copy, so the saved map refers to the
                    // source meals.
                    mapMealsRegistered[firstOrNull] = firstOrNull.fetchMealItems()
                }
            }

            withContext(Dispatchers.Main) {
                PasteDayUpdateCoroutine(copyRecord, viewModel).invoke()
            }
            // This saves under the date of the original record.
            viewModel.sessionStore.saveMealItems(mapMealsRegistered, record.realRegistrationDate)

            // An Error response rethrows its failure, so the catch block resets hasChanges.
            when (val response = viewModel.planUseCase.repository.fetchDailyRecord(record.realRegistrationDate)) {
                is Response.Success -> {
                    val dayPaste = response.data!!
                    withContext(Dispatchers.Main) {
                        PasteDayCompleteCoroutine(viewModel, dayPaste, pasteRecord).invoke()
                    }
                }
                is Response.Error -> throw response.failure
            }

            // This is reached only if every step above succeeded.
            viewModel.clearPendingItems()
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.hasChanges = false
        }
    }
}
