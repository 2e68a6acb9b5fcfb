package plandata

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * What the planner asks the open day page to do next. None is the resting state a page resets to
 * after handling an event, so a collected state is handled once.
 */
sealed class PlannerEvent {
    object None : PlannerEvent()

    /** A meal type was picked for meal: its rows are rebuilt for that type (mealType is its id). */
    data class MealTypeSelected(val meal: Meal, val mealType: Int) : PlannerEvent()
}
