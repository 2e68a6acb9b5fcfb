package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.FavoriteMealItem
import java.io.Serializable

/** One row of the favorites and created lists of the database tab. */
data class DatabaseFavoritesMealItemResponse(
    val favoriteMealItem: FavoriteMealItem
) : Serializable {
    /** The saved food or recipe. */
    val mealItem: MealItem get() = favoriteMealItem.mealItem
}
