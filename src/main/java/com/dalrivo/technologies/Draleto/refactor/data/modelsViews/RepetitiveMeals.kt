package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.io.Serializable
import java.util.Date

/**
 * A meal the user repeats on some week days (weekDays, Calendar.DAY_OF_WEEK values): the items to
 * put in the meal whose id ends with the meal type (mealID, "..._2" for lunch).
 */
@Keep
data class RepetitiveMeals(
    var mealID: String,
    var weekDays: ArrayList<Int>,
    var foodItems: List<Food>,
    var quickItems: List<QuickItem>,
    var recipeItems: List<Recipe>,
    var plannerFoodItems: List<PlannerFood>,
    var creationDate: Date
) : Serializable {
    fun toModel(): RepetitiveMealModel = RepetitiveMealModel(
        mealID, ArrayList(weekDays), foodItems, quickItems, recipeItems, plannerFoodItems, creationDate
    )

    /** The stored form inside a meal row: mealID becomes the id of the meal model that holds it. */
    fun toModel(mealID: String): RepetitiveMealModel = toModel().copy(mealID = mealID)
}
