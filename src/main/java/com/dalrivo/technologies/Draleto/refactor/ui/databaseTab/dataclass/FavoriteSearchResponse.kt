package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

/** Result of a [FavoritesSearchRequest]: the rows to show for [query]. */
data class FavoriteSearchResponse(
    val items: List<DatabaseFavoritesMealItemResponse> = emptyList(),
    val query: String = "",
    val haveToScrollToTopPosition: Boolean? = true
) {
    val favoritesToShow: List<DatabaseFavoritesMealItemResponse> get() = items
    val querySearched: String get() = query
}
