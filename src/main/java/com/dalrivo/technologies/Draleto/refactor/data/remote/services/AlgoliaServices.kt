package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * The search index of foods and recipes, reached through the app's callable functions (the
 * index itself is kept in sync by the backend). The constructor is what
 * AppComponent.createSearchFacade passes.
 */
class AlgoliaServices(private val firebaseFunctions: NetworkClient) {

    /**
     * Runs [query] on the named index and answers the hits as field maps, in the order the
     * function returns them.
     */
    suspend fun search(index: String, query: String, page: Int = 0): Response<List<Map<String, Any?>>> = try {
        val result = firebaseFunctions.getHttpsCallable(SEARCH_FUNCTION)
            .call(hashMapOf("index" to index, "query" to query, "page" to page))
            .await()
        val hits = (result.data as? Map<*, *>)?.get("hits") as? List<*> ?: emptyList<Any?>()
        Response.Success(hits.mapNotNull { hit ->
            (hit as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value }
        })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    companion object {
        const val SEARCH_FUNCTION = "generalSearchReloaded"
    }
}
