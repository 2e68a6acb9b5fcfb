/*
 * Carries a page of replacement recipes: a total count, whether more recipes can be loaded, the
 * recipe sources, and nested lists of localized planner foods.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.Source

data class RecipeReplacementResponse(
    val total: Int,
    val canLoadMoreRecipes: Boolean,
    val recipes: List<Source>,
    val plannerFoods: List<List<LocalizedPlannerFood>>
)
