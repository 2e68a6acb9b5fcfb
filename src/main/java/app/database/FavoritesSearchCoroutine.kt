/*
 * Filters a favorites list by the request's query and publishes the outcome to the view model's
 * favorites flow. An empty query republishes every item. Otherwise synonyms may be refreshed
 * first, and the search then goes through the meal-planner indexer when one exists or through a
 * plain name match. A failure publishes an empty list, so each call ends with a response carrying
 * the query and the scroll flag.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoriteSearchResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoritesSearchRequest

class FavoritesSearchCoroutine(
    val request: FavoritesSearchRequest,
    val viewModel: DatabaseViewModel
) {
    suspend operator fun invoke() {
            val querySearch = request.querySearch

            // An empty query returns early: all items are emitted unfiltered and no synonyms are
            // loaded.
            if (querySearch.isEmpty()) {
                viewModel.favoritesFlow.emit(
                    FavoriteSearchResponse(
                        items = request.itemsToSearch,
                        query = request.querySearch,
                        haveToScrollToTopPosition = request.haveToScrollToTopPosition
                    )
                )
                println("indexer query empty -> ${request.itemsToSearch.size}")
                return
            }
            // A null result list does not count as empty, so only an empty list or the force flag
            // triggers a reload. The flag is cleared on the request, so a later run with the same
            // request skips the reload unless the list is empty.
            if (viewModel.favoriteResults.value?.isEmpty() == true || request.forceSearchSynonyms) {
                val synonyms = viewModel.synonymRepository.fetchSynonyms()
                viewModel.favoriteResults.postValue(synonyms)
                request.forceSearchSynonyms = false
            }

            val indexer = viewModel.mealPlanner
            val response =
                try {
                    val searchResult = if (indexer != null) {
                        println("is using indexer")
                        // Each dictionary value set is copied into a new mutable set before
                        // SynonymsFinder receives it, leaving the request's own dictionary
                        // untouched.
                        val result = indexer.search(
                            query = querySearch,
                            synonymsHandler = { text, query ->
                                return@search SynonymsFinder.findSynonyms(
                                    entry = text,
                                    query = query,
                                    request.dictionary.mapValues { it.value.toMutableSet() }
                                )
                            }
                        )
                        println("is using indexer finsih")
                        println(result.map { it.mealItem.name }.joinToString { it })
                        result
                    } else {
                        // This is a case-insensitive substring match on the meal name, so the
                        // query "pie" keeps "Apple Pie".
                        request.itemsToSearch.filter {
                            it.mealItem.name.contains(
                                querySearch, true
                            )
                        }
                    }
                    Response.Success(searchResult)
                } catch (e: Exception) {
                    println("favorites search failed: $e")
                    e.printStackTrace()
                    Response.Error(e)
                }

            when (response) {
                is Response.Success -> {
                    viewModel.favoritesFlow.value =
                        FavoriteSearchResponse(
                            items = response.data,
                            query = request.querySearch,
                            haveToScrollToTopPosition = request.haveToScrollToTopPosition
                        )
                }

                is Response.Error -> {
                    viewModel.favoritesFlow.value =
                        FavoriteSearchResponse(
                            items = arrayListOf(),
                            query = request.querySearch,
                            haveToScrollToTopPosition = request.haveToScrollToTopPosition
                        )
                }
            }
        }
}
