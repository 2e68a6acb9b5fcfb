/*
 * Sorts Number elements ascending after toInt(), so 2.9 ties with 2. Non-Number elements throw
 * ClassCastException.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

class MealFetchUnSelectedMealsComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues(
            (first as Number).toInt(),
            (second as Number).toInt()
        )
    }
}
