package app.auth

import app.sync.MealRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * Removes the stored rows of [items] from Room (DailyRecordLoader, once a free trial has
 * expired): each entry is looked up by its uniqueID in the food, recipe and planner food tables.
 */
fun MealRepository.deleteMealItems(items: List<MealItem>) {
    val keys = items.map { it.uniqueID }
    if (keys.isEmpty()) return
    val rows = dailyRecordRepository.rows
    rows.foods.deleteKeys(keys)
    rows.recipes.deleteKeys(keys)
    rows.plannerFoods.deleteKeys(keys)
}
