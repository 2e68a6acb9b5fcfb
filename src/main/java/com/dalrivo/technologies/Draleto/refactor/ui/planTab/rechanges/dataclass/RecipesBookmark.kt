package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

/**
 * A saved recipe: [uniqueId] is the recipe's object id when built, [meal] the meal it was saved
 * for; [isSaved] false marks a removal entry.
 */
class RecipesBookmark(
    override var uniqueId: String,
    var recipe: Recipe,
    var meal: Meal?,
    var isSaved: Boolean,
    var date: Date?
) : RegularItemBookmark() {

    override val selectedItemId: String?
        get() = recipe.objectId

    override fun sortValue(field: String): Comparable<*>? = when (field) {
        "calories" -> recipe.nutritionLabel.calories
        "protein" -> recipe.nutritionLabel.proteins
        "carbs" -> recipe.nutritionLabel.carbs
        "fat" -> recipe.nutritionLabel.fats
        "total_time" -> recipe.preparationTime
        "likes" -> recipe.likes
        else -> bookmarkDateValue(field, date)
    }
}
