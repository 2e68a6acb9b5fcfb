package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep

/** The swap options loaded for one meal (mealId): the suggestion response and the pages built from it. */
@Keep
data class RechangeData(
    val mealId: Int,
    val response: MealSuggestionResponse,
    val items: List<Any?>
)
