package app.ui.lists

import androidx.compose.foundation.lazy.LazyListScope
import app.meals.ui.DividedItemsLambda

/**
 * The content of a lazy list under the merged name the minifier left, [kind] picking it. Only kind
 * 13 is named in the tree (the coach's loading placeholder, app.meals.ui.ComposeSlotLambda's
 * ANIMATED_VISIBILITY, a list that doesn't scroll): rows of skeleton bars
 * (DividedItemsLambda.ITEMS_CONTENT), ten of them (a reading: enough to fill the screen). Other
 * kinds are not known and throw. (It names DividedItemsLambda, so it is built with that file.)
 */
class ListContentLambda(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            13 -> scope.items(10, itemContent = DividedItemsLambda.ITEMS_CONTENT)
            else -> throw IllegalArgumentException("ListContentLambda kind $kind")
        }
    }
}
