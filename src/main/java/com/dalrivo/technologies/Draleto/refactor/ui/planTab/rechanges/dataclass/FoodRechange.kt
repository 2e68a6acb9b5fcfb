package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.io.Serializable

/**
 * One page of the simple-food swap carousel: a suggested [meal] (its foods) for the meal being
 * swapped. [uniqueId] is the id of the saved bookmark when the suggestion was saved, else empty;
 * [mealBackgroundColor] is the colour resource the page's calorie circle is tinted with.
 */
@Keep
data class FoodRechange(
    var uniqueId: String,
    val meal: Meal,
    var mealBackgroundColor: Int = R.color.backgroundColor
) : Serializable {

    /** The id a saved suggestion is matched by: the suggested meal's id, or [uniqueId]. */
    fun fetchObjectID(): String = if (meal.uid != 0) meal.uid.toString() else uniqueId

    companion object {
        /** A suggestion page of one planner food (its one-food meal), not saved yet. */
        fun fromPlannerFood(food: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood): FoodRechange =
            FoodRechange("", plannerFoodMeal(food))
    }
}
