/*
 * Declares the POST endpoints for meal planning and for recipe and food suggestions. Each sends a
 * JSON body with an Authorization header and returns a Response. Parameter order differs between
 * methods, which Retrofit ignores because it binds by annotation.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response as Q_2
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DayMealMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponseParse
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface PlannerDraletoAppApi {

    /**
     * Decodes the plan as a list of lists of DayMealMealItem, keeping both levels exactly as the
     * server nests them.
     */
    @o_2("/api/v1/yuki/planner")
    suspend fun postPlanner(
        @a_2 body: PlannerParams,
        @i_2("Authorization") authorization: String
    ):Q_2<List<List<DayMealMealItem>>>

    @o_2("/api/v1/yuki/recipe-suggestions")
    suspend fun fetchRecipSuggestions(
        @i_2("Authorization") authorization: String,
        @a_2  body: MealSuggestionRequest
    ): Q_2<MealSuggestionResponseParse>

    /**
     * This endpoint and its v2 variant take the same request and response types, so callers can
     * switch between them without changing data classes.
     */
    @o_2("/api/v1/mixed/recipe-suggestions-with-model")
    suspend fun fetchRecipSuggestionsModel(
        @i_2("Authorization") authorization: String,
        @a_2  body: MealSuggestionRequest
    ): Q_2<MealSuggestionResponseParse>

    @o_2("/api/v1/mixed/recipe-suggestions-with-model-v2")
    suspend fun fetchRecipSuggestionsModelExperimental(
        @i_2("Authorization") authorization: String,
        @a_2  body: MealSuggestionRequest
    ): Q_2<MealSuggestionResponseParse>

    /**
     * Food suggestions come back as untyped HashMap values, so callers must cast each Any to the
     * type they expect.
     */
    @o_2("/api/v1/mixed/food-suggestions-with-model")
    suspend fun postFoodSuggestionsModel(
        @i_2("Authorization") authorization: String,
        @a_2  body: FoodSuggestionRequest
    ): Q_2<List<List<HashMap<String, Any> >>>

    @o_2("/api/v1/yuki/food-suggestions")
    suspend fun postFoodsSuggestions(
        @a_2  body: FoodSuggestionRequest,
        @i_2("Authorization") authorization: String
    ):Q_2<List<List<HashMap<String, Any> >>>
}
