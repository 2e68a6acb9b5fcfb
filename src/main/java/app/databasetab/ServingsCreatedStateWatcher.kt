/*
 * Scrolls the list back to its first item when the created-servings flag is true or a serving to
 * update is set; otherwise the scroll position is left unchanged.
 */
package app.databasetab

import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

private suspend fun servingsCreatedStateWatcher(
    listState: ListScrollState,
    isServingsCreatedShown: MutableState<Boolean>,
    isServingsCreatedToUpdateShown: MutableState<CustomServing?>
) {
    println("isServingsCreatedShown ${isServingsCreatedShown.value}")
    println("isServingsCreatedToUpdateShown ${isServingsCreatedToUpdateShown.value}")
    if (isServingsCreatedShown.value || isServingsCreatedToUpdateShown.value != null) {
        // scrollToItem suspends and jumps straight to index 0 without animating.
        listState.scrollToItem(0)
    }
}
