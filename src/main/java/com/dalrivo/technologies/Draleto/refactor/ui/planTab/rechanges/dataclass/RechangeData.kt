package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep

/**
 * The swap options loaded for one meal (mealId): the recipe suggestion response (null for a food
 * swap), the rows built from it ([rechangeData]: the suggested foods or pages) and the pager page
 * the user was on ([pagePosition], null for the first).
 */
@Keep
data class RechangeData(
    val mealId: Int,
    var mealSuggestionResponse: MealSuggestionResponse?,
    val rechangeData: List<Any?>,
    var pagePosition: Int? = null,
) {
    /** The recipe suggestion response (mealSuggestionResponse). */
    val response: MealSuggestionResponse?
        get() = mealSuggestionResponse

    /** The rows built for the meal (rechangeData). */
    val items: List<Any?>
        get() = rechangeData

    /** The suggested foods of a food swap: the rows of this entry. */
    val mealSuggestionsFoods: List<Any?>
        get() = rechangeData
}
