package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep

/**
 * The recipes the suggestion model recommended and the user has seen, kept in the preferences and
 * sent with the next suggestion request; date (epoch millis) is when the list was started.
 */
@Keep
data class RecipesObjectIdsRecommendedModel(
    val recipesObjectIdsRecommendedByModel: ArrayList<String>,
    val date: Long
)
