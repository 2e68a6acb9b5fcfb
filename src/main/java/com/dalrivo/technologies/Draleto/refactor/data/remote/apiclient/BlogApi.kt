/*
 * Fetches the web page for a type and id, with theme sent as a query parameter, and returns the
 * body as a String.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BlogApi {

    @GET("api/v1/{web_type}/{id}")
    suspend fun fetchBlogByType(
        @Path("web_type") webType: String,
        @Path("id") id: String,
        @Query("theme") theme: String
    ): Response<String>

}
