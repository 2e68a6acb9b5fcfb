package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.Source

/**
 * Body of the recipe search (POST elastic/recipe-search): the matching recipes as the search
 * engine stores them (Source: per-portion nutrients, portions of the recipe), best first, and how
 * many there are. Source.toRecipe makes each a Recipe (Gson can't read Recipe itself: its foods'
 * class declares uid twice).
 */
data class ElasticSearchRecipeResponse(
    val recipes: List<Source> = emptyList(),
    val total: Int = 0
)
