/*
 * Saves the given daily record through the record repository and returns that call's response to
 * the caller.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

internal suspend fun RechangeViewModel.fetchMeal(record: DailyRecord): Response<*> {
    val meal: Meal? = selectedMeal.value
    return dailyRecordRepository.records.updateRecordInBackground(record)
}
