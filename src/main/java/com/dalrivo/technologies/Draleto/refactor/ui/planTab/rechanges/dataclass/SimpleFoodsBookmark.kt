package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

/**
 * A saved simple-food meal. [uniqueId] is the stored bookmark's id (the store's id once saved),
 * [objectId] the id of the meal it was saved from; [isSaved] false marks a removal entry.
 * [mealBackgroundColor] is the colour resource the row's calorie circle is tinted with.
 */
class SimpleFoodsBookmark(
    override var uniqueId: String,
    var objectId: String?,
    var meal: Meal,
    var isSaved: Boolean,
    var date: Date?,
    var mealBackgroundColor: Int = R.color.backgroundColor
) : RegularItemBookmark() {

    /** The id the saved meal is matched by: its object id, or the bookmark's own id without one. */
    fun fetchObjectID(): String = objectId ?: uniqueId

    override val selectedItemId: String?
        get() = fetchObjectID()

    override fun sortValue(field: String): Comparable<*>? = when (field) {
        "calories" -> meal.totalCalories
        "protein" -> meal.totalProteins
        "carbs" -> meal.totalCarbs
        "fat" -> meal.totalFats
        else -> bookmarkDateValue(field, date)
    }

    companion object {
        /** A saved entry of one planner food (its one-food meal), under the food's ids, undated. */
        fun fromPlannerFood(food: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood): SimpleFoodsBookmark =
            SimpleFoodsBookmark(food.uniqueID, food.objectId, plannerFoodMeal(food), true, null)
    }
}
