package sorting

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Order of the results of a search in the saved recipes (favorites or the user's own recipes).
 * The recipes tab builds one per list and hands it to RecipesViewModel before the search request
 * is sent, so the results keep the order the user sees in that list.
 *
 * Items the [matcher] accepts (the kind of saved recipe the tab shows) come first. Within each
 * group, items keep their position in [shownList] (the tab's list as currently sorted); items not
 * in it follow in the order of [allRecipes] (every recipe loaded for the user), and anything found
 * in neither keeps its place at the end (the sort is stable).
 */
class ActivityBinding(
    private val shownList: List<Any?>,
    private val matcher: (Any?) -> Boolean,
    private val allRecipes: List<Recipe>,
) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        val byMatch = rankOfMatch(first).compareTo(rankOfMatch(second))
        if (byMatch != 0) return byMatch
        return position(first).compareTo(position(second))
    }

    private fun rankOfMatch(item: Any?): Int = if (matcher(item)) 0 else 1

    /** Position in the shown list, then after it in the loaded recipes, else last. */
    private fun position(item: Any?): Int {
        val shown = shownList.indexOfFirst { it === item || (it is Recipe && item is Recipe && it.objectId == item.objectId) }
        if (shown >= 0) return shown
        val loaded = if (item is Recipe) allRecipes.indexOfFirst { it === item || it.objectId == item.objectId } else -1
        if (loaded >= 0) return shownList.size + loaded
        return Int.MAX_VALUE
    }
}
