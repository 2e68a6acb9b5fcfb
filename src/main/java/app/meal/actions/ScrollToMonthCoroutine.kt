/*
 * Turns a target year and month into a list index relative to a start year and month, logs it, and
 * passes it with 0 to listState.f, using 0 when the index is negative.
 */
package app.meal.actions
import r0.*

suspend fun scrollToMonth(targetYear: Int, startYear: Int, targetMonth: Int, startMonth: Int, listState: androidx.compose.foundation.lazy.LazyListState) {
    // Example: a start of month 11 of one year and a target of month 2 of the next gives 2 - 11 +
    // 12 = 3, so the index is 7. A target one month before the start gives -1 and an index of -1,
    // which falls to the else branch.
    val monthDifference = targetMonth - startMonth + ((targetYear - startYear) * 12)
    println("MONTH DIFFERENCE " + monthDifference + " targetMonth " + targetMonth)
    // List index of the target month's item
    val index = monthDifference * 2 + 1
    println("Scrolling to month: Target Month: " + targetMonth + ", Target Year: " + targetYear + ", Start Month: " + startMonth + ", Start Year: " + startYear + ", Month Difference: " + monthDifference + ", Index: " + index)

    if (index >= 0) {
        val saver = androidx.compose.foundation.lazy.LazyListState.Saver
        listState.f(index, 0)
    } else {
        println("Negative scroll index, scrolling to start.")
        val saver = androidx.compose.foundation.lazy.LazyListState.Saver
        listState.f(0, 0)
    }
}
