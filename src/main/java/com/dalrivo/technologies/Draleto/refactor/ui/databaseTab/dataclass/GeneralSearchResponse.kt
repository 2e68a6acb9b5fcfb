package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** Body of the general search (POST elastic/general-search): foods and recipes found. */
data class GeneralSearchResponse(
    val foods: List<Food> = emptyList(),
    val recipes: List<Recipe> = emptyList(),
    val total: Int = 0
)
