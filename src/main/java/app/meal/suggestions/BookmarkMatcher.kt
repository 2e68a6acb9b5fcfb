/*
 * Two predicates for removeIf over a bookmark list. Each one matches a single bookmark kind by
 * comparing its id with the same target string.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark

class BookmarkMatcher(val target: String): (RegularItemBookmark) -> Boolean {
    /**
     * Other bookmark kinds never match, so either predicate can run over a list of mixed kinds.
     */
    override fun invoke(it: RegularItemBookmark): Boolean = it is RecipesBookmark && it.recipe.firestoreId == target
}

class SimpleFoodMatcher(val target: String): (RegularItemBookmark) -> Boolean {
    override fun invoke(it: RegularItemBookmark): Boolean = it is SimpleFoodsBookmark && it.uniqueId == target
}
