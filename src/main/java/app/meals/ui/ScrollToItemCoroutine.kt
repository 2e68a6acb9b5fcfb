/*
 * Scrolls a lazy list so the item at the target index sits at the top of the viewport. A visible
 * item is animated into place, and any other item is jumped to directly.
 */
package app.meals.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemCoroutine(

    private val listState: LazyListState,
    private val targetIndex: Int,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val layoutInfo = listState.layoutInfo
        val visibleItem = layoutInfo.visibleItemsInfo
            .find { item -> item.index == targetIndex }
        if (visibleItem != null) {
            // Already on screen: animate it to the top of the viewport
            val delta = visibleItem.offset - layoutInfo.viewportStartOffset
            listState.animateScrollBy(delta.toFloat(), tween(400, 0, f0.z_2.b))
        } else {
            // An item that is not visible jumps to the top with no animation.
            listState.scrollToItem(targetIndex, 0)
        }
    }
}
