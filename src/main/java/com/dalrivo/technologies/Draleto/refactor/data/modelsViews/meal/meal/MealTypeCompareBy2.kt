/*
 * Sorts meals by a fixed rank of their meal type, independent of stored order or preferences.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import app.locale.MealType2

import java.util.Comparator

class MealTypeCompareBy2 : Comparator<Meal> {
    override fun compare(a: Meal, b: Meal): Int {
        // Meals of the same type compare equal.
        return compareValues(rank(a.mealTypeModel.id), rank(b.mealTypeModel.id))
    }

    // Fixed display rank per meal type; unknown types go last
    private fun rank(id: Int): Int = when (id) {
        MealType2.BREAKFAST -> 1
        MealType2.LUNCH -> 2
        MealType2.DINNER -> 3
        MealType2.AFTERNOON_TEA -> 4
        MealType2.SNACK -> 5
        else -> 6
    }
}
