package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

/**
 * A text search over the favorites and created items of the database tab. [dictionary] maps a word
 * to its synonyms for the indexed search; [forceSearchSynonyms] reloads the synonyms first and is
 * cleared once they are loaded.
 */
data class FavoritesSearchRequest(
    val querySearch: String,
    val itemsToSearch: List<DatabaseFavoritesMealItemResponse>,
    val haveToScrollToTopPosition: Boolean? = true,
    var forceSearchSynonyms: Boolean = false,
    val dictionary: Map<String, Collection<String>> = emptyMap(),
    var haveToSearchFavorites: Boolean = true,
    var haveToSearchCreatedByUser: Boolean = true
)
