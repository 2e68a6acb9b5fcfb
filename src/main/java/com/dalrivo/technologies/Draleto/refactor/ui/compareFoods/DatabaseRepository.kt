package com.dalrivo.technologies.Draleto.refactor.ui.compareFoods

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands a comparison from the screen that asks for it to CompareFoodActivity: the foods to compare
 * (first) and the item they are compared with (second). The activity collects singleEvent and
 * starts the comparison; null means none is waiting.
 */
object DatabaseRepository {

    private val pending = MutableStateFlow<Pair<List<MealItem>, MealItem>?>(null)

    val singleEvent: StateFlow<Pair<List<MealItem>, MealItem>?> get() = pending

    /** Asks the compare-foods screen to compare item with foods. */
    fun requestComparison(foods: List<MealItem>, item: MealItem) {
        pending.value = foods to item
    }

    /** Drops the waiting comparison once it was started. */
    fun clear() {
        pending.value = null
    }
}
