package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.io.Serializable

/**
 * One ingredient row of the recipe detail: its icon, translated name, cooking state, the amount
 * ([quantity]) and the portion text shown in the row's corner.
 */
data class RecipeIngredientUiState(
    val uniqueID: String,
    val iconRes: Int,
    val name: String,
    val cookingStateText: String,
    val quantity: String,
    val portionCornerText: String,
    val food: Food
) : Serializable
