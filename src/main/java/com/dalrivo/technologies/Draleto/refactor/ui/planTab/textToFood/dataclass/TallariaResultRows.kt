package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import java.io.Serializable

/*
 * The rows of the text-to-food results list that carry no data of their own: the summary header at
 * the top, the loading row shown while the search runs, and the footer.
 */

/** The summary header of the results (calories and macros of every found item). */
object HeaderResults : Serializable

/** The row shown while the search is still running. */
object TallariaLoading : Serializable

/** The footer under the results. */
object FooterResults : Serializable

/** The section header of one meal in the results ([mealID]: the meal type, 998 the recipe being created). */
data class HeaderMeal(val mealID: Int) : Serializable

/** The "add another food" row that closes the section of the meal [mealID]. */
data class AddingMealItemResults(val mealID: Int) : Serializable

/**
 * The row that asks the user how the voice recognition did; [isFeedbackSent] is set once the answer
 * was sent, so the row shows it as sent.
 */
data class FeedbackTallariaVoice(val transcription: String? = null) : Serializable {
    var isFeedbackSent: Boolean = false
}

/** The texts of one meal ([mealID]) that matched no food or recipe. */
data class MealItemNotFound(
    val mealID: Int,
    val mealItemsNotFound: List<String>
) : Serializable
