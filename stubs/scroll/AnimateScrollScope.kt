// Stands in for Compose foundation's lazy-layout scroll scope as the minifier left it (package
// scroll): the first visible item and its offset, an animated scroll by a distance, and a request
// to jump to an item on the next layout pass.
package scroll

import androidx.compose.animation.core.AnimationSpec

interface AnimateScrollScope {
    fun firstVisibleItemIndex(): Int

    fun firstVisibleItemScrollOffset(): Int

    /** Scrolls by velocity pixels along the spec; returns what the scroll returned. */
    suspend fun animateScrollBy(velocity: Float, twoWayConverter: AnimationSpec<Float>): Any?

    fun requestScrollToItem(scrollOffset: Int, lastVisibleItemIndex: Int)
}
