package meals

import app.meal.suggestions.Item
import model.FilterSource

/** The meal plan repository's service for the suggestions' filters. */
class MealPlanFilterService {
    /** Fills [items] with the filters [source] holds, each label once, in its order. */
    fun loadFilters(items: ArrayList<Item>, source: FilterSource) {
        items.clear()
        source.filterLabels().distinct().mapTo(items) { Item(it) }
    }
}
