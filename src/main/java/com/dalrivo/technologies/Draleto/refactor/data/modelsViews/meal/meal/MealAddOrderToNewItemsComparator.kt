/*
 * Orders items ascending by MealItem.order. Each compared element must be a MealItem, or the cast
 * throws ClassCastException.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

class MealAddOrderToNewItemsComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues(
            (first as MealItem).order,
            (second as MealItem).order
        )
    }
}
