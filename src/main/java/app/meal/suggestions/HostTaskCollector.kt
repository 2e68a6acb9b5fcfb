/*
 * Runs each task dispatched by the meal suggestions view model against the host sheet, in emission
 * order.
 */
package app.meal.suggestions

import kotlinx.coroutines.flow.collect

class HostTaskCollector(private val host: MealSuggestionsSheet) {
    suspend fun collect() {
        host.getMealSuggestionsViewModel().dispatches.collect { task ->
            task.invoke(host)
        }
    }
}
