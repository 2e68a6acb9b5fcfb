/*
 * Posts recipe suggestion requests to two paths relative to the base URL. Neither method sends an
 * Authorization header, and both share the same request and response types.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response as Q_2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponseParse
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface RecipeSuggestionApi {
    @o_2("yukiRecipeSuggestions")
    suspend fun fetchYukiRecipeSuggestions(@a_2 body: MealSuggestionRequest):Q_2<MealSuggestionResponseParse>


    @o_2("yukiRecipeSuggestionsWithModel")
    suspend fun fetchYukiRecipeSuggestionsModel(@a_2 body: MealSuggestionRequest):Q_2<MealSuggestionResponseParse>


}
