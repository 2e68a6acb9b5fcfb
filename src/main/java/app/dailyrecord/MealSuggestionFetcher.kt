/*
 * Builds a meal suggestion request from the daily record, the user, the chosen meal and the
 * filters, sends it through the factory's facade, and returns the suggested recipes. A failed
 * request gives an empty list. Optional saved preferences supply the cooking time and the foods to
 * exclude, and the factory also supplies the app preferences.
 */
package app.dailyrecord

import app.ui.filter.FoodFilter
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.customBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse

private suspend fun fetchMealSuggestions(
    dailyRecord: DailyRecord,
    mUserModel: User,
    selectedMeal: Meal,
    filterData: FoodFilter,
    filterPreferences: MealSuggestionFilterPreferences?,
    scaleAnimationUpdaterFactory: app.dailyrecord.ScaleAnimationUpdaterFactory,
): List<Any?> {
    // Without saved preferences the cooking time falls back to 15 and, on the next line, no foods
    // are excluded.
    val cookingTime = filterPreferences?.cookingTime ?: 15
    val excludeFoods = filterPreferences?.selectedFoodsValidated ?: emptyList()
    // Only the cooking time, the excluded foods and the app preferences carry real data here;
    // every other list argument is empty and both flags are false.
    val requestBody = MealSuggestionRequest.customBuilder(
        dailyRecord,
        mUserModel,
        selectedMeal,
        filterData,
        cookingTime,
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        excludeFoods,
        emptyList(),
        false,
        false,
        emptyList(),
        scaleAnimationUpdaterFactory.appPreferences,
    )
    // Success data is cast to MealSuggestionResponse, and a different payload type throws rather
    // than falling to the error branch.
    return when (val response = scaleAnimationUpdaterFactory.regularItemsFacade.suggestMeals(requestBody)) {
        is Response.Success -> {
            (response.data as MealSuggestionResponse).recipes
        }
        is Response.Error -> {
            // Errors are printed and swallowed, so callers cannot tell a failed request from an
            // empty result.
            response.failure.printStackTrace()
            emptyList<Any?>()
        }
    }
}
