/*
 * Posts recipe-search and general-search requests with an optional token, and both paths resolve
 * relative to the base URL.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ElasticSearchRecipeResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RecipeSearchEngineRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ElasticSearchTestApi {


    /**
     * A null token leaves the Authorization header out, because Retrofit skips null header values,
     * so the request is sent without one.
     */
    @POST("elastic/recipe-search")
    suspend fun fetchRecipeSearch(
        @Body body:RecipeSearchEngineRequest,
        @Header("Authorization") token: String?,
    ): Response<ElasticSearchRecipeResponse>

    @POST("elastic/general-search")
    suspend fun fetchGeneralSearch(
        @Body body: GeneralSearchRequest,
        @Header("Authorization") token: String?,
    ): Response<GeneralSearchResponse>
}
