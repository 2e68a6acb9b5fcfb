/*
 * Passes every alert that the host sheet's meal suggestions view model emits to AlertCollector.
 */
package app.meal.suggestions

class ActivityStateCollector(private val host: MealSuggestionsSheet) {
    suspend fun collect() {
        host.getMealSuggestionsViewModel().alerts.collect(AlertCollector)
    }
}
