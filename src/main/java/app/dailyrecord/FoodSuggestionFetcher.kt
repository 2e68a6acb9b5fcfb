/*
 * Builds a food suggestion request from the user, the chosen meal and the filters, sends it
 * through the facade held by the given factory, and returns the suggested meals. Saved preferences
 * only add the foods to exclude. A failed request yields an empty list.
 */
package app.dailyrecord

import app.ui.filter.FoodFilter
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.customBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeFoodResponse

private suspend fun fetchFoodSuggestions(
    mUserModel: User,
    selectedMeal: Meal,
    filterData: FoodFilter,
    filterPreferences: MealSuggestionFilterPreferences?,
    scaleAnimationUpdaterFactory: app.dailyrecord.ScaleAnimationUpdaterFactory,
    dailyRecord: DailyRecord,
): List<Any?> {
    // Without saved preferences no foods are excluded.
    val excludeFoods = filterPreferences?.selectedFoodsValidated ?: emptyList()
    val requestBody = FoodSuggestionRequest.customBuilder(
        mUserModel,
        selectedMeal,
        filterData,
        excludeFoods,
        false,
    )
    // Success data is cast to RechangeFoodResponse, so a payload of another type throws
    // ClassCastException instead of reaching the error branch.
    return when (val response = scaleAnimationUpdaterFactory.regularItemsFacade.suggestFoods(requestBody, dailyRecord, selectedMeal)) {
        is Response.Success -> {
            (response.data as RechangeFoodResponse).meals
        }
        is Response.Error -> {
            // The failure is printed and swallowed; callers get an empty list, the same as when
            // there are no suggestions.
            response.failure.printStackTrace()
            emptyList<Any?>()
        }
    }
}
