/*
 * Sorts Number elements ascending by toInt(), so 2.9 and 2.1 tie.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

class MealCreateMealComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues(
        (first as Number).toInt(),
        (second as Number).toInt()
    )
}
