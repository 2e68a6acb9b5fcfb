/*
 * Reports a successful suggestion response's total to remote config, along with meal type, premium
 * status and selection count, and then clears the first-load flag.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse

internal suspend fun RechangeViewModel.countSuggestions(
    result: Response.Success<*>,
    request: MealSuggestionRequest,
) {
    // currentUser must be set, because !! throws on null. result.data must be a
    // MealSuggestionResponse, or the cast throws.
    remoteConfig.recordSuggestionCount(
        value = (result.data as MealSuggestionResponse).total,
        type = "recipes",
        isPlusPro = (currentUser.value!!).isPremium,
        excludedCount = selectionCount.value.toInt(),
        isFirstLoad = isFirstLoad,
        mealType = request.meal
    )
    // Only the first report after isFirstLoad is set to true carries true.
    isFirstLoad = false
}
