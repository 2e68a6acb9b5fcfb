package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import app.locale.RecipeSortFilter
import java.util.Date

/**
 * One row of the saved ("bookmarked") rechanges list: a saved recipe ([RecipesBookmark]), a saved
 * simple-food meal ([SimpleFoodsBookmark]) or the spacer that closes the list ([FooterSpace]).
 * [uniqueId] is the id the list removes duplicates by and the store saves the bookmark under.
 */
abstract class RegularItemBookmark {
    abstract val uniqueId: String?

    /** The id of the item the bookmark was saved from (the food or recipe the user selected). */
    open val selectedItemId: String?
        get() = uniqueId

    /** The value the sort option [field] of [RecipeSortFilter] orders this row by (null sorts last). */
    open fun sortValue(field: String): Comparable<*>? = null

    companion object {
        /**
         * The bookmarks ordered by the chosen sort option (high to low for a descending option),
         * rows without a value for that field last; with no option the list keeps its order.
         * Always a new list.
         */
        fun fetchRegularItemsSorted(
            sortFilter: RecipeSortFilter?,
            items: List<RegularItemBookmark>
        ): ArrayList<RegularItemBookmark> {
            if (sortFilter == null) return ArrayList(items)
            val field = sortFilter.field
            val byValue = Comparator<RegularItemBookmark> { a, b ->
                @Suppress("UNCHECKED_CAST")
                val va = a.sortValue(field) as Comparable<Any>?
                val vb = b.sortValue(field)
                when {
                    va == null && vb == null -> 0
                    va == null -> 1
                    vb == null -> -1
                    sortFilter.isDescending -> -va.compareTo(vb)
                    else -> va.compareTo(vb)
                }
            }
            return ArrayList(items.sortedWith(byValue))
        }
    }
}

/** Values both saved kinds sort by: the day it was saved for "recent_record" and "date_record". */
internal fun bookmarkDateValue(field: String, date: Date?): Comparable<*>? =
    if (field == "recent_record" || field == "date_record") date else null
