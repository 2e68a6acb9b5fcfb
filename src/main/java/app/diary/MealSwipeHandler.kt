/*
 * Runs the view model's meal use case for a swipe, on the first element of a pair and a given
 * date.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import java.util.Date

class MealSwipeHandler(
    private val viewModel: PlanCalendarViewModel,
    private val mealPair: Pair<Any?, Any?>,
    private val date: Date
) {
    suspend fun run(): Any? {
        // A null pair.first is passed on as a null MealItem; the result comes back untyped.
        return viewModel.mealUseCase.execute(
            mealPair.first as MealItem?,
            date,
            "swipe"
        )
    }
}
