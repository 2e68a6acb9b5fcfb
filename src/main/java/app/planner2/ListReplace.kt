package app.planner2

/**
 * Replaces the element at [index] of a list the plan holds as read-only List but keeps as a
 * mutable list (the meals of a day's MealProgress after deepCopy, an ArrayList), as the plan page
 * does when a meal changed on another screen. A list that can't be changed in place throws
 * UnsupportedOperationException.
 */
internal operator fun <T> List<T>.set(index: Int, element: T): T =
    (this as? MutableList<T> ?: throw UnsupportedOperationException("read-only list")).set(index, element)
