/*
 * Holds a repeating meal: its meal id, the week days it repeats on, its food, quick, recipe and
 * planner food items, and its creation date; toRepetitiveMeals builds the view type from it.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.io.Serializable
import java.util.Date

/** The stored form of RepetitiveMeals (kept as JSON in the repetitiveMeal column of the user table). */
@Keep
data class RepetitiveMealModel(
    val mealID: String,
    val weekDays: List<Int>,
    val foodItems: List<Food>,
    val quickItems: List<QuickItem>,
    val recipeItems: List<Recipe>,
    val plannerFoodItems: List<PlannerFood>,
    val creationDate: Date
) : Serializable {
    /**
     * weekDays is copied into a new ArrayList before it reaches RepetitiveMeals, while the four
     * item lists are passed on here without a copy.
     */
    fun toRepetitiveMeals(): RepetitiveMeals = RepetitiveMeals(
        mealID, ArrayList(weekDays), foodItems, quickItems, recipeItems, plannerFoodItems, creationDate
    )
}
