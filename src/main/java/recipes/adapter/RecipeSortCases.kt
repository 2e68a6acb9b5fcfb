package recipes.adapter

import app.locale.RecipeSortFilter

/**
 * The case of RecipeListAdapter.sortRecipes for each sort of the favourites list, indexed by the
 * RecipeSortFilter ordinal: the cases follow the filter's declaration order (1 calories descending,
 * 2 calories ascending, ... 13 and 14 the recent records, 15 and 16 the registration date).
 */
object RecipeSortCases {
    @JvmField
    val caseByOrdinal: IntArray = IntArray(RecipeSortFilter.entries.size) { it + 1 }
}

/** The same table for the liked-recipes list (the adapter's second sort switch). */
object LikedRecipeSortCases {
    @JvmField
    val caseByOrdinal: IntArray = IntArray(RecipeSortFilter.entries.size) { it + 1 }
}
