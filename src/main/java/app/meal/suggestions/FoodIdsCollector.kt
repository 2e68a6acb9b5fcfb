/*
 * Fetches planner foods from the repository and publishes their ids as a fresh list in
 * plannerFoods.
 */
package app.meal.suggestions

import app.dispatch2.DailyRecordList
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood

suspend fun RechangeViewModel.collectFoodIds() {
        val foods = rechangesRepository.getPlannerFoods()
        // A null firestoreId is stored as an empty string, so the list keeps one entry per food.
        plannerFoods.value = DailyRecordList().also { it.addAll(foods.map { it.firestoreId ?: "" }) }
        isBusy.value
    }
