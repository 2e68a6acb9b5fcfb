package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Body of the recipe search (POST elastic/recipe-search): the matching recipes, best first, and
 * how many there are.
 */
data class ElasticSearchRecipeResponse(
    val recipes: List<Recipe> = emptyList(),
    val total: Int = 0
)
