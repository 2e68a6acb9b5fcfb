/*
 * Sorts Number elements descending by toInt() value, by swapping the operands, so 5 comes before
 * 3.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

class MealSpecialDescendingComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues(
            (second as Number).toInt(),
            (first as Number).toInt()
        )
    }
}
