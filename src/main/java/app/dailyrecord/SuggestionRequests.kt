package app.dailyrecord

import app.sync.RegularItemsFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeFoodResponse
import meals.MealSuggestionsRepository
import meals.generateSuggestions

/**
 * The foods the service suggests for [meal] of [dailyRecord] ([request] carries the meal and its
 * targets): the planner's food-suggestion endpoint through MealsServices, its foods as the meals
 * of a RechangeFoodResponse.
 */
suspend fun RegularItemsFacade.suggestFoods(request: FoodSuggestionRequest, dailyRecord: DailyRecord, meal: Meal): Response<RechangeFoodResponse> =
    when (val answer = mealsServices.fetchFoodMealReplacementsGenerationType(request)) {
        is Response.Success -> Response.Success(RechangeFoodResponse(answer.data.foods))
        is Response.Error -> answer
    }

/** The recipes the suggestion service gives for [request], through the app's suggestion repository. */
suspend fun RegularItemsFacade.suggestMeals(request: MealSuggestionRequest): Response<MealSuggestionResponse> =
    MealSuggestionsRepository().generateSuggestions(request)
